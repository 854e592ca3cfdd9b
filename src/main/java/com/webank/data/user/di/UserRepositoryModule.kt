/*
 * Declares an empty abstract Dagger module, so it binds nothing yet.
 */
package com.webank.data.user.di

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
abstract class UserRepositoryModule
