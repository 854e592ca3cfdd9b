/*
 * Reads and deletes serialized self-monitoring records in the selfmonitoring table, converting
 * rows through SelfMonitoringMapper.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.dynatrace.android.sessionreplay.data.daos.SelfMonitoringDAO
import com.dynatrace.android.sessionreplay.data.mappers.SelfMonitoringMapper
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData
import java.util.Collections

internal class SQLSelfMonitoringDAO(
    database: SQLiteDatabase,
    private val mapper: SelfMonitoringMapper
) : BaseSqlDAO<SelfMonitoringSerializedData>(database, "selfmonitoring"), SelfMonitoringDAO  {

    override fun getAll(): Result.Success<List<SelfMonitoringSerializedData>> {
        // Returns every stored record across all visits and types, with no ordering requested.
        return Result.Success(query(null, null, null))
    }

    override fun getByName(visitId: String): Result.Success<List<SelfMonitoringSerializedData>> {
        val selection = "type = ? AND visit_id = ?"
        // Only records of type 0 are selected
        val selectionArgs = arrayOf(0.toString(), visitId)

        return Result.Success(query(selection, null, selectionArgs))
    }
    override fun delete(records: List<SelfMonitoringSerializedData>) {
        // Builds one placeholder per record, so three records give "?,?,?" and the clause "id in
        // (?,?,?)". These are bound to each record's counter value as text, which means rows are
        // matched by counter.
        val questionMarks = TextUtils.join(",", Collections.nCopies(records.size, "?"))

        val ids = records.map { it.counter.toString() }.toTypedArray()
        database.delete(table, String.format("id in (%s)", questionMarks), ids)
    }

    override fun fromCursor(cursor: Cursor): SelfMonitoringSerializedData {
        return mapper.map(cursor)
    }
}
