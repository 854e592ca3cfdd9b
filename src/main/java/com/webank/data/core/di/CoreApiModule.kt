package com.webank.data.core.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * This module declares no providers or bindings of its own.
 */
@InstallIn
@Module
/**
 * Hilt module for core API dependencies.
 */
object CoreApiModule
