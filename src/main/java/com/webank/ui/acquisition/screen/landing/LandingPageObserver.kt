/*
 * Adapts a plain function into a LiveData Observer that passes each value it receives to that
 * function.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LandingPageObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around the same
     * lambda count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) &&
            function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
