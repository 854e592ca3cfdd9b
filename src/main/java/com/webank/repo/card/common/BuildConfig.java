package com.webank.repo.card.common;

public final class BuildConfig {
}
