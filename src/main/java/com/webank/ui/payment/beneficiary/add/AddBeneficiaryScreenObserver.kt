/*
 * Adapts a one-argument function into a lifecycle Observer that passes every changed value
 * straight to that function.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AddBeneficiaryScreenObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    /**
     * An adapter is equal to any other adapter whose wrapped function is equal, which keeps it
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
