package com.dynatrace.android.sessionreplay.model;

public final class R {
}
