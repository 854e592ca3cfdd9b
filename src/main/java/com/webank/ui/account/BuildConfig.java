package com.webank.ui.account;

public final class BuildConfig {
}
