package com.webank.utils;

public final class BuildConfig {
}
