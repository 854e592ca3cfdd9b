package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * ObserverFunctionAdapter.
 *
 * Adapts a function to the [Observer] interface.
 *
 * @property function The function to be called when the [onChanged] method is called.
 *
 * @see [FunctionAdapter]
 *
 * @see [onChanged]
 */
internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {

    /**
     * Passes the changed value to [function].
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Returns the function that this adapter delegates to.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so two adapters around one function count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.functionDelegate
    }

    /**
     * Hashes only the function that equals compares, so equal adapters always hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
