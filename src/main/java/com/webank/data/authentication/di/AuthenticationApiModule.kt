/*
 * Empty Hilt module installed in the singleton component; it provides no bindings.
 */
package com.webank.data.authentication.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AuthenticationApiModule
