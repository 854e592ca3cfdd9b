/*
 * Declares an empty abstract Hilt module class, which contributes no bindings.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
internal abstract class AcquisitionRepositoryModule
