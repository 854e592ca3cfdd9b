/*
 * Holds pending error messages in a StateFlow; a Mutex serializes each read-modify-write so
 * concurrent send, clear and remove calls lose no update.
 */
package com.webank.utils.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ErrorManager {
    private val mutex = Mutex()

    private val messages = MutableStateFlow<List<ErrorMessage>>(emptyList())
    /**
     * Emits the newest message, or null once the list is empty; latestMessage drops those nulls.
     */
    val errorFlow = messages.map { it.lastOrNull() }
    val latestMessage = errorFlow.filterNotNull()

    suspend fun clearAll() = mutex.withLock {
        messages.value = mutableListOf()
    }

    suspend fun clearMessage(messageId: Long) = mutex.withLock {
        messages.value = messages.value.filter { it.id != messageId }
    }

    suspend fun sendMessage(message: ErrorMessage) = mutex.withLock {
        messages.value += message
    }
}
