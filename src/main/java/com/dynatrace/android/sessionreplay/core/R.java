package com.dynatrace.android.sessionreplay.core;

public final class R {

    public static final class string {
    }

}
