/*
 * Declares an abstract Dagger module class with no binding methods declared.
 */
package com.webank.data.authentication.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class AuthenticationRepositoryModule
