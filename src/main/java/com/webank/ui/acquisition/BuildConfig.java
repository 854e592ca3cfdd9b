package com.webank.ui.acquisition;

public final class BuildConfig {
}
