/*
 * Declares a Dagger Hilt module that currently provides no bindings.
 */
package com.webank.repo.acquisition.di

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
class AcquisitionRepoModule
