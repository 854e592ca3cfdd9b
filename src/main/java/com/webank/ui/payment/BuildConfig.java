package com.webank.ui.payment;

public final class BuildConfig {
}
