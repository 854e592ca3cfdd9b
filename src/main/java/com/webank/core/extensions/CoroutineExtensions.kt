/*
 * Delays a block by 500 ms and keeps only the latest call's job pending.
 */
package com.webank.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private var debounceJob: Job? = null

fun debounce(
    scope: CoroutineScope,
    block: suspend () -> Unit
): Job {
    // A second call within 500 ms cancels the earlier block before it runs.
    debounceJob?.cancel()
    return scope.launch {
        delay(500)
        block()
    }.also { debounceJob = it }
}
