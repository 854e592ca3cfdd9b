/*
 * Supplies savings timeline events through ApiRequestManager under "TIMELINE_EVENT_SAVINGS". Each
 * page is fetched from the savings transaction endpoint with a page size of LIMIT_TIMELINE (30).
 */
package com.webank.data.savings

import com.webank.data.account.timeline.TimelineEventsRepository
import com.webank.data.core.ApiRequestManager
import javax.inject.Inject

class TimelineEventsSavingsRemoteRepository @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val currentAccountService: SavingsApiService
) : TimelineEventsRepository {
    override suspend fun retrieveTimelineEvents(
        accountNumber: String,
        cursor: String?,
        timezone: String
    ) = apiRequestManager.readRestResponse("TIMELINE_EVENT_SAVINGS") {
        // A null cursor is passed through, and Retrofit then leaves that query out.
        currentAccountService.getTransactionList(
            accountId = accountNumber,
            cursor = cursor,
            limit = LIMIT_TIMELINE,
            timezone = timezone
        )
    }
}
