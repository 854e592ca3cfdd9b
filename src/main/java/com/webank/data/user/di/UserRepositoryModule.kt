/*
 * Installs an abstract Hilt module, declaring no bindings, into the singleton component.
 */
package com.webank.data.user.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class UserRepositoryModule
