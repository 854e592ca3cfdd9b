package com.webank.androidapp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two adapters are equal when their functions are equal.
internal class ObserverAdapter<T>(
        private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate() = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter matches, not just this class.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Hashing only the function keeps equal adapters hashing alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
