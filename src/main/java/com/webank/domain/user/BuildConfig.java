package com.webank.domain.user;

public final class BuildConfig {
}
