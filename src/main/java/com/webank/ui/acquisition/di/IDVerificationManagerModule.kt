package com.webank.ui.acquisition.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract, so it is never instantiated; Dagger reads it only through its annotations.
 */
@Module
@InstallIn()
abstract class IDVerificationManagerModule
