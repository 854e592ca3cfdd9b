/*
 * Wraps a plain Kotlin function as a LiveData Observer that hands every value to it.
 */
package com.webank.ui.payment.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PaymentDashboardObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * Exposing the wrapped function lets equals match two wrappers built around the same function.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Hashes only the function, which matches equals, so equal wrappers share a hash.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
