/*
 * Tells Hilt to supply IDVerificationManagerImpl wherever an IDVerificationManager is injected,
 * with the binding installed in the ViewModel component.
 */
package com.webank.ui.acquisition.di

import com.webank.ui.acquisition.utils.IDVerificationManager
import com.webank.ui.acquisition.utils.IDVerificationManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class IDVerificationManagerModule {
    @Binds
    abstract fun bindIDVerificationManager(impl: IDVerificationManagerImpl): IDVerificationManager
}
