/*
 * Declares an empty Dagger module object, so it supplies no bindings.
 */
package com.webank.data.user.di

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
object UserApiModule
