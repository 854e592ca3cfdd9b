/*
 * Declares a public, empty Hilt module object that contributes no bindings.
 */
package com.webank.data.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object ApiModule
