/*
 * Declares an empty Hilt module in the singleton component; it contributes no bindings.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object AcquisitionApiModule
