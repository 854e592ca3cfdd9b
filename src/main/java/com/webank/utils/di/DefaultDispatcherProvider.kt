/*
 * Production DispatcherProvider whose getters return the kotlinx Dispatchers.IO and
 * Dispatchers.Default on every access, injectable through its empty constructor.
 */
package com.webank.utils.di

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider {
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO

    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
}
