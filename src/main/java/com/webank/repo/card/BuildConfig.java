package com.webank.repo.card;

public final class BuildConfig {
}
