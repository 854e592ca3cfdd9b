package com.welnolin.idcheckio.ips.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.ips.utils.ErrorUtils
import com.welnolin.idcheckio.sdk.bean.EnumInternalError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.view.mvi.Action
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Base view model that receive [Action] and dispatch [State]
 *
 * Holds the current [state] of the view and propagate it to observers when it changes.
 *
 * Override [handle] to react to any [Action] that modify the [State]
 */
abstract class BaseViewModel<S : State, A : Action> : ViewModel(), LifecycleObserver {

    /**
     * Stays null until init; dispatch and updateState do nothing before then.
     */
    val state = MutableLiveData<S>()
    /**
     * Single event, so a navigation command is delivered once and not replayed to a recreated
     * view.
     */
    val navigationCommand = SingleLiveEvent<NavigationCommand>()
    private val defaultDelayMs = 500L

    /**
     * Override to react to any [Action] and update [state] using [updateState]
     */
    abstract fun handle(action: A, state: S)

    fun dispatch(action: A) {
        // An action sent before init is silently dropped.
        state.value?.let { handle(action, it) }
    }

    /**
     * Builds the next state from the current one, e.g. updateState { copy(loading = true) }. Must
     * run on the main thread because it assigns state.value directly.
     */
    fun updateState(handler: S.(S) -> S) {
        state.value?.let { s -> state.value = s.handler(s) }
    }

    /**
     * postValue lets back and navigate be called from any thread.
     */
    fun back() {
        navigationCommand.postValue(NavigationCommand.Back)
    }

    /**
     * Do an action after a delay
     */
    private fun performAfterDelay(time: Long = defaultDelayMs, action: () -> Unit) {
        // Always runs the action on the main thread, whichever thread scheduled it.
        Handler(Looper.getMainLooper()).postDelayed({ action.invoke() }, time)
    }

    fun navigate(directions: NavDirections) {
        navigationCommand.postValue(NavigationCommand.To(directions))
    }

    /**
     * With the default, navigation is posted 500 ms later.
     */
    fun navigateWithDelay(directions: NavDirections, time: Long = defaultDelayMs) =
        performAfterDelay(time) { navigate(directions) }

    fun init(state: S) {
        this.state.value = state
    }

    /**
     * Returns the value on success. On a network or generic error it finishes IPS with an error
     * and returns null, so callers must stop on null.
     */
    internal inline fun <reified T> checkResult(context: Context, wrapper: ResultWrapper<T>): T? {
        when (wrapper) {
            is ResultWrapper.Success -> return wrapper.value
            is ResultWrapper.NetworkError -> ErrorUtils.finishIpsWithError(
                IdcheckioError.NETWORK_ERROR.toErrorMsg("No internet access."), context
            )
            is ResultWrapper.GenericError -> ErrorUtils.finishIpsWithError(
                IdcheckioError.INTERNAL_ERROR.toErrorMsg(wrapper.message, EnumInternalError.IPS_SESSION_FAILED.name),
                context
            )
        }
        return null
    }

}
