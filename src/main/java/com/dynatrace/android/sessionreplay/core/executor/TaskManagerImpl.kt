/*
 * Hands each Task to UseCaseQueueJobIntentService by packing it into an Intent and enqueuing it
 * with JobIntentService under one fixed job id. TRACK_EVENT tasks are counted on the Espresso
 * idling resource first.
 */
package com.dynatrace.android.sessionreplay.core.executor

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.EspressoIdlingResource
import com.dynatrace.android.sessionreplay.core.executor.services.UseCaseQueueJobIntentService

class TaskManagerImpl: TaskManager {
    override fun enqueueTask(appContext: Context, task: Task) {
        DTLogger.logInfo("Enqueueing task: $task")
        // valueOf throws for an unknown type name, so such a task is never enqueued. Only
        // TRACK_EVENT raises the idling counter, and it does so before enqueueing.
        if (TaskType.valueOf(task.taskType) == TaskType.TRACK_EVENT) {
            EspressoIdlingResource.increment()
        }
        val intent = Intent(appContext, UseCaseQueueJobIntentService::class.java)
        // The task travels as the "task" extra, so it must be a type an Intent can carry.
        intent.putExtra("task", task)
        JobIntentService.enqueueWork(
            appContext,
            UseCaseQueueJobIntentService::class.java,
            JOB_ID,
            intent
        )
    }
    private companion object {
        /**
         * JobIntentService expects a single job id per service class, so every enqueue reuses this
         * value.
         */
        const val JOB_ID = 1
    }
}
