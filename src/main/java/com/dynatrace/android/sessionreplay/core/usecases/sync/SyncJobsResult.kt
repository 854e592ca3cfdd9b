/*
 * Job sync outcome: stopped, or finished with total and successful counts.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

sealed class SyncJobsResult {
    object Stopped : SyncJobsResult()
    data class Finished(val totalJobs: Int, val successJobs: Int) : SyncJobsResult()
}
