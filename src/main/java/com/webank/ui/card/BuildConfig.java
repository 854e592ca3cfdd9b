package com.webank.ui.card;

public final class BuildConfig {
}
