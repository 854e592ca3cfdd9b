package com.webank.ui.payment.beneficiary

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Function1 to the [Observer] interface. Equality and hash code
 * are delegated to the wrapped function.
 */
internal class ObserverAdapter<T>(
    private val function: Function1<T?, Unit>,
) : Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Null values are passed straight to the function.
     */
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    /**
     * Equal to any adapter wrapping an equal function, so a new wrapper matches an earlier one.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
