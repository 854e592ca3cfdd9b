/*
 * Declares the single operation for running a Task.
 */
package com.dynatrace.android.sessionreplay.core.executor

interface TaskExecutor {
    fun execute(task: Task)
}
