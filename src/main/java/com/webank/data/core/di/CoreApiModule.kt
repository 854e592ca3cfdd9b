package com.webank.data.core.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no providers or bindings of its own.
 */
@InstallIn(SingletonComponent::class)
@Module
/**
 * Hilt module for core API dependencies.
 */
object CoreApiModule
