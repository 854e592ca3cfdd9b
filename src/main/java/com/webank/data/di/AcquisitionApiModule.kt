/*
 * Declares an empty Hilt module object that contributes no bindings.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
internal object AcquisitionApiModule
