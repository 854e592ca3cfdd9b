/*
 * Declares an empty Hilt-installed Dagger module that provides no bindings.
 */
package com.webank.domain.core.di

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
object DownloadDocumentsModule {
}
