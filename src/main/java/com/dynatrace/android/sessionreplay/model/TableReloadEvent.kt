/*
 * Table reload event with no fields of its own. It passes a defaulted id, the current time, no
 * screenshot and no metadata to Event.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class TableReloadEvent(
    id: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0L,
    uiMetadata: UIMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType(): EventType = EventType.TABLE_RELOAD
}
