package com.webank.analytics;

public final class BuildConfig {
}
