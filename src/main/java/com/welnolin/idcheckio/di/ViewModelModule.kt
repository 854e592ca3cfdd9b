/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and adds each listed ViewModel to the
 * map that the factory reads.
 */
package com.welnolin.idcheckio.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnolin.idcheckio.ips.permission.IpsPermissionViewModel
import com.welnolin.idcheckio.ips.startIps.StartIpsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewModelModule {
    @Binds
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(StartIpsViewModel::class)
    fun bindStartIpsViewModel(viewModel: StartIpsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IpsPermissionViewModel::class)
    fun bindIpsPermissionViewModel(viewModel: IpsPermissionViewModel): ViewModel

}
