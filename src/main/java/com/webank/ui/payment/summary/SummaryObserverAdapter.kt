/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that forwards each onChanged
 * value to it.
 */
package com.webank.ui.payment.summary

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class SummaryObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = function.invoke(t)

    /**
     * Two adapters are equal when they wrap the same function, so an observer removed with a new
     * adapter around that function still matches; hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Observer<*> -> if (other is FunctionAdapter) function == other.functionDelegate else false
        else -> false
    }

    override fun hashCode(): Int = function.hashCode()

    override val functionDelegate: Function<*>
        get() = function
}
