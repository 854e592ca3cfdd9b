/*
 * Declares a Dagger module object that has no binding methods of its own.
 */
package com.webank.data.authentication.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object AuthenticationApiModule
