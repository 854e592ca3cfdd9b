/*
 * Wraps a Kotlin function as a LiveData Observer that passes each onChanged value to it, with
 * equality and hash code taken from that function.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Kotlin-friendly LiveData observer whose equals/hashCode are based on the provided function reference.
 */
private class ObserverAdapter<T>(
	private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

	override fun onChanged(value: T) {
		function(value)
	}

	override fun getFunctionDelegate(): Function<*> = function

	override fun equals(other: Any?): Boolean {
		// Equality holds only against Observers that also implement FunctionAdapter and expose an
		// equal function delegate.
		if (other is Observer<*> && other is FunctionAdapter) {
			return function == other.getFunctionDelegate()
		}
		return false
	}

	override fun hashCode(): Int = function.hashCode()
}
