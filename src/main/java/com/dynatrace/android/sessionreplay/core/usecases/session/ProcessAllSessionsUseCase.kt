/*
 * For each session returned by GetAllSessionsUseCase, creates sync jobs for its visit id and then
 * deletes the events stored under that visit id; execute just calls processAll.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CreateSyncJobsUseCase

class ProcessAllSessionsUseCase(
    val getAllSessionsUseCase: GetAllSessionsUseCase,
    val createSyncJobsUseCase: CreateSyncJobsUseCase,
    val getAllEventsByVisitIdUseCase: GetAllEventsByVisitIdUseCase,
    val deleteEventsUseCase: DeleteEventsUseCase
): UseCaseNoParamsNorResult {
    fun execute() {
        processAll()
    }

    fun processAll() {
        getAllSessionsUseCase.execute().forEach {
            // Job creation runs before the visit's events are read and removed; swapping the order
            // would run it after those events are gone.
            createSyncJobsUseCase.execute(it.visitId)

            val eventList = ArrayList(
                getAllEventsByVisitIdUseCase.getAllEventsByVisitId(it.visitId)
            )

            deleteEventsUseCase.deleteEvents(eventList)
        }
    }
}
