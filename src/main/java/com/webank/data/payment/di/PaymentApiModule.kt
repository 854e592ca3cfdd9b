/*
 * Hilt module in the singleton component that declares no bindings.
 */
package com.webank.data.payment.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PaymentApiModule
