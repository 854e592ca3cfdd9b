/*
 * Declares one suspend call that returns timeline events wrapped in Result.
 */
package com.webank.data.account.timeline

import com.webank.utils.model.Result

interface TimelineEventsRepository {
	suspend fun retrieveTimelineEvents(accountId: String, fromId: String?, first: String): Result<TimelineEventsDto>
}
