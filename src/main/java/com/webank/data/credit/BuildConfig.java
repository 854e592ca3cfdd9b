package com.webank.data.credit;

public final class BuildConfig {
}
