package com.welnolin.idcheckio.ips.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welnolin.idcheckio.sdk.component.Idcheckio
import javax.inject.Inject

/**
 * Fragment that injects the [viewModelFactory] in order to initialize
 * the [BaseViewModel] instances used in [BaseFragment] children classes.
 */
open class FragmentWithDi : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection happens here, so viewModelFactory is ready before BaseFragment.onViewCreated uses
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Idcheckio.sdkAppComponent.inject(this)
    }

}
