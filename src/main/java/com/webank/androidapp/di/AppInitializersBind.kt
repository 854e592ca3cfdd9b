/*
 * Hilt module in the singleton component that declares no bindings, so it adds nothing to the
 * object graph.
 */
package com.webank.androidapp.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(
    SingletonComponent::class
)
@Module
@StabilityInferred(parameters = 0)
abstract class AppInitializersBind
