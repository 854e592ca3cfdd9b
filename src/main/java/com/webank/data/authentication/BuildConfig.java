package com.webank.data.authentication;

public final class BuildConfig {
}
