package com.dynatrace.android.sessionreplay.core.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bundles a main and an IO coroutine dispatcher so both can be passed around as one value.
 */
data class DispatchersWrapper(
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher
)
