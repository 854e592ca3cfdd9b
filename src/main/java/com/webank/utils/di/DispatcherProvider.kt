/*
 * Abstraction over the IO and default coroutine dispatchers that code depends on.
 */
package com.webank.utils.di

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {

    val io: CoroutineDispatcher

    val default: CoroutineDispatcher
}
