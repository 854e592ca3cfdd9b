package com.dynatrace.android.sessionreplay.tracking;

public final class R {
}
