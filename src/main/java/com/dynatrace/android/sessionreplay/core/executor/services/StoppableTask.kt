package com.dynatrace.android.sessionreplay.core.executor.services

/**
 * Work that an emergency stop halts.
 */
interface StoppableTask {
    fun stop()
}
