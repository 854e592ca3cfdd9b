/*
 * Declares a Hilt module installed in the app-wide SingletonComponent whose body declares no
 * bindings.
 */
package com.webank.remoteconfig.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteConfigRepositoryModule
