/*
 * Carries how many screenshot jobs one sync-job creation run stored successfully.
 */
package com.dynatrace.android.sessionreplay.core.usecases.syncjob

data class CreateSyncJobsResult(
    val screenshotJobCount: Int
)
