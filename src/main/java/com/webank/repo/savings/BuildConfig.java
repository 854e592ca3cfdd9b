package com.webank.repo.savings;

public final class BuildConfig {
}
