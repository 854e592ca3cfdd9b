/*
 * Supplies app-wide values to Hilt: a singleton preferences DataStore named app_datastore, tied to
 * the application context, and the device's current UTC offset.
 */
package com.webank.androidapp.di

import androidx.compose.runtime.internal.StabilityInferred
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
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
    /**
     * The delegate holds one DataStore per process for this file; opening a second DataStore on
     * the same file fails, so all access goes through here.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_datastore")

    @Provides
    @Singleton
    fun dataStore(@ApplicationContext context: Context): DataStore<Preferences> = context.dataStore

    /**
     * Unscoped, so each injection recomputes the offset at that instant; it can change across
     * daylight-saving transitions.
     */
    @Provides
    @JvmStatic
    fun provideZoneOffset(): ZoneOffset {
        return ZoneId.systemDefault().rules.getOffset(Clock.systemDefaultZone().instant())
    }
}
