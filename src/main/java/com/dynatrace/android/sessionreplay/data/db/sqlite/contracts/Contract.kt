package com.dynatrace.android.sessionreplay.data.db.sqlite.contracts

import android.provider.BaseColumns

/* Groups the entry objects of the session replay SQLite tables. */
object Contract {
    /**
     * Each entry inherits only the BaseColumns _ID and _COUNT constants and declares no columns of
     * its own.
     */
    object SessionEntry : BaseColumns
    object EventEntry : BaseColumns
    object CheckpointEntry : BaseColumns
    object LogEntry : BaseColumns
    object ScreenshotJobEntry : BaseColumns
    object SessionImageEntry : BaseColumns
    object DataJobEntry : BaseColumns
    object SelfMonitoringEntry : BaseColumns
}
