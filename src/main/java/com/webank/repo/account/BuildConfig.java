package com.webank.repo.account;

public final class BuildConfig {
}
