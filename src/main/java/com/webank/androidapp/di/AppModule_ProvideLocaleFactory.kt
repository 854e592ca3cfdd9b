/*
 * Dagger factory that always returns Locale.FRENCH: get delegates to the static provideLocale,
 * ignoring device locale settings.
 */
package com.webank.androidapp.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Locale

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AppModule_ProvideLocaleFactory : Factory<Locale> {
    override fun get(): Locale = provideLocale()

    companion object {
        @JvmStatic
        fun provideLocale(): Locale = Locale.FRENCH
    }
}
