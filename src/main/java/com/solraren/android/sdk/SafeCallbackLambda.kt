/*
 * Wraps a nullable callback as a function; a null callback does nothing.
 */
package com.solraren.android.sdk

internal class SafeCallbackLambda(private val callback: VoidCallback?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
