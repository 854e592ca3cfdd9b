package com.webank.androidapp.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

@InstallIn(SingletonComponent::class)
@Module
@StabilityInferred(parameters = 0)
object AppModule {
    @Provides
    @JvmStatic
    fun provideZoneOffset(): ZoneOffset {
        // Unscoped, so each injection recomputes this from the default zone and the current
        // instant.
        return ZoneId.systemDefault().rules.a(Clock.e().instant())
    }
}
