/*
 * Abstract Hilt module installed in the app-wide singleton component; it declares no bindings.
 */
package com.webank.data.authentication.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthenticationRepositoryModule
