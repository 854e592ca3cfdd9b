package com.welnolin.idcheckio.sdk.manager

import kotlinx.coroutines.CoroutineScope

/**
 * The implementation chooses the scope and dispatcher that the action runs on.
 */
interface CoroutineScopeProvider {

    /**
     * Executes an action on a coroutine and [suspend] in it.
     *
     * @param action A [Unit] function that runs in a coroutine.
     */
    fun executeSuspended(action: suspend CoroutineScope.() -> Unit)
}
