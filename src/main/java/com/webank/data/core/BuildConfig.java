package com.webank.data.core;

public final class BuildConfig {
}
