/*
 * An empty Hilt module object that declares no bindings or provider methods.
 */
package com.webank.analytics.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object AnalyticsModule
