package com.dynatrace.android.logging;

public final class R {
}
