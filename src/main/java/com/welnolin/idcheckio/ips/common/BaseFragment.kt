package com.welnolin.idcheckio.ips.common

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.welnolin.idcheckio.sdk.service.view.mvi.Action
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Base fragment that init the viewmodel and listen to the state update
 * Use [dispatch] to send [Action] to the viewmodel
 * Proceed to the state update (observes [onChanged])
 */
abstract class BaseFragment<S : State, A : Action, B : BaseViewModel<S, A>>(
    private val viewModelClass: Class<B>
) : FragmentWithDi(), Observer<S> {

    /**
     * Assigned in onViewCreated; any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BaseViewModel<S, A>

    /**
     * Dispatch any [Action] to the viewmodel
     */
    fun dispatch(action: A) = viewModel.dispatch(action)

    /**
     * Safe to read viewModel here because onViewCreated runs before onActivityCreated.
     */
    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.navigationCommand.observeEvent(this, Observer {
            when (it) {
                is NavigationCommand.To -> this.findNavController().navigate(it.directions)
                is NavigationCommand.Back -> this.findNavController().popBackStack()
            }
        })
    }

    /**
     * Override to react to any [State] change from the viewModel
     */
    override abstract fun onChanged(state: S)

    /**
     * Stops the view model receiving lifecycle events once the view is gone, matching the
     * addObserver in onViewCreated.
     */
    override fun onDestroyView() {
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment stays.
        viewModel = ViewModelProvider(this, viewModelFactory).get(viewModelClass)
        viewModel.state.observe(this, this)
        // Throws if init was not called with a state before the view is created.
        onChanged(viewModel.state.value!!)  // Force update
        lifecycle.addObserver(viewModel)
    }

}
