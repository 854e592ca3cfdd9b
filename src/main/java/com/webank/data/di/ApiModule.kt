/*
 * Declares a public Hilt module in the singleton component; its body provides nothing.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ApiModule
