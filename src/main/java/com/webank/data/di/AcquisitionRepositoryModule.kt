/*
 * Declares an empty abstract Hilt module in the singleton component, with no bindings yet.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AcquisitionRepositoryModule
