/*
 * Registers a Dagger module, with no bindings yet, in Hilt's application-wide singleton component.
 */
package com.webank.analytics.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings added to this object would last as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule
