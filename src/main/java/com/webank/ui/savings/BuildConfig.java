package com.webank.ui.savings;

public final class BuildConfig {
}
