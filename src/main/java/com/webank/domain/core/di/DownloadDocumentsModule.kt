/*
 * Declares an empty Hilt module in the singleton component that provides no bindings.
 */
package com.webank.domain.core.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object DownloadDocumentsModule {
}
