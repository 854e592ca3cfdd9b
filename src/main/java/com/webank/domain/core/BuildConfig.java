package com.webank.domain.core;

/**
 * Automatic generated BuildConfig
 */
public final class BuildConfig {
}
