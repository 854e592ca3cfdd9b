/*
 * Adapts a plain (Any?) -> Unit lambda into a LiveData Observer, passing each changed value
 * straight to it.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DataReviewLiveDataObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override val functionDelegate: Function<*> = function

    /**
     * Equality rests on the wrapped lambda, so two wrappers of one lambda compare equal, and
     * hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
