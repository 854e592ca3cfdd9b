/*
 * Holds one SQLite database, opened on the first read of database, and the DAOs built on it. This
 * class creates only the event DAO and the checkpoint DAO that the event DAO needs. The other DAO
 * fields start as null and hold whatever callers assign. The companion instance is a volatile
 * holder that is not assigned here.
 */
package com.dynatrace.android.sessionreplay.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.dynatrace.android.sessionreplay.data.daos.CheckpointDAO
import com.dynatrace.android.sessionreplay.data.daos.DataJobDAO
import com.dynatrace.android.sessionreplay.data.daos.EventDAO
import com.dynatrace.android.sessionreplay.data.daos.LogDAO
import com.dynatrace.android.sessionreplay.data.daos.ScreenshotJobDAO
import com.dynatrace.android.sessionreplay.data.daos.SelfMonitoringDAO
import com.dynatrace.android.sessionreplay.data.daos.SessionDAO
import com.dynatrace.android.sessionreplay.data.daos.SessionImageDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLCheckpointDAO
import com.dynatrace.android.sessionreplay.data.daos.sql.SQLEventDAO
import com.dynatrace.android.sessionreplay.data.db.sqlite.SQLHelper
import com.dynatrace.android.sessionreplay.data.mappers.CheckpointMapper
import com.dynatrace.android.sessionreplay.data.mappers.FromEventMapper
import com.dynatrace.android.sessionreplay.data.mappers.ToEventMapper

class DatabaseManager(context: Context) {

    /**
     * lazy defaults to synchronized initialization, so the database is opened once.
     * writableDatabase creates or upgrades the schema through SQLHelper. Raising the version
     * number 17 makes onUpgrade drop all tables, and lowering it reaches the empty onDowngrade.
     */
    private val db: Lazy<SQLiteDatabase> = lazy {
        SQLHelper(context,
            "example-sessionreplay.db",
            null,
            17
        ).writableDatabase
    }

    val database: SQLiteDatabase
        get() = db.value

    var sessionDAO: SessionDAO? = null

    private var eventDAOInstance: EventDAO? = null

    // Creates the event DAO on first use, together with the checkpoint DAO it depends on
    val eventDAO: EventDAO
        get() {
            // Checks once without the lock and again inside it, so concurrent first callers create
            // a single SQLEventDAO. The nested synchronized on the same object is reentrant, so it
            // cannot deadlock.
            return eventDAOInstance ?: synchronized(this) {
                val dao = eventDAOInstance ?: SQLEventDAO(
                    database,
                    ToEventMapper(),
                    FromEventMapper(),
                    checkpointDAO ?: synchronized(this) {
                        // Reuses a checkpointDAO assigned earlier. Otherwise it creates one and
                        // stores it, so the field and the event DAO share the same instance.
                        val checkpoint = checkpointDAO ?: SQLCheckpointDAO(
                            database,
                            CheckpointMapper()
                        )
                        checkpointDAO = checkpoint
                        checkpoint
                    }
                )
                eventDAOInstance = dao
                dao
            }
        }

    var checkpointDAO: CheckpointDAO? = null
    var logDAO: LogDAO? = null
    var dataJobDAO: DataJobDAO? = null
    var screenshotJobDAO: ScreenshotJobDAO? = null
    var sessionImageDAO: SessionImageDAO? = null
    var selfMonitoringDAO: SelfMonitoringDAO? = null

    companion object {
        @Volatile
        var instance: DatabaseManager? = null
    }
}
