/*
 * Declares how callers hand off a Task for later background execution.
 */
package com.dynatrace.android.sessionreplay.core.executor

import android.content.Context

interface TaskManager {
    fun enqueueTask(appContext: Context, task: Task)
}
