package com.webank.androidapp;

public final class BuildConfig {
}
