package com.dynatrace.android.sessionreplay.data;

public final class R {
}
