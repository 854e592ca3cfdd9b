/*
 * Runs callbacks once the implementation supplies a Context, optionally with a coroutine scope.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal interface ContextExecutor {
    fun executeWithScope(onReady: (Context, CoroutineScope) -> Unit)
    fun execute(onReady: (Context) -> Unit)
}
