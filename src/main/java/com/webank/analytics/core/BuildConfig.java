package com.webank.analytics.core;

public final class BuildConfig {
}
