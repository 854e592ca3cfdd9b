package com.webank.domain.remoteconfig;

public final class BuildConfig {
}
