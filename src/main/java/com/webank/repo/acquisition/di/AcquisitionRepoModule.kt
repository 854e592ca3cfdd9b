/*
 * Declares an empty Hilt module installed into the application-wide singleton component.
 */
package com.webank.repo.acquisition.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Without provider or binding methods, this module contributes no dependencies.
 */
@InstallIn(SingletonComponent::class)
@Module
class AcquisitionRepoModule
