/*
 * Stores links between a visit and a screenshot id in the "sessionimage" table, keyed by the image
 * id. An insert writes the row and reads it back by id. getByVisitId lists every row for one
 * visit. While foreign keys are enabled, the visit_id must already exist in session, or the insert
 * throws and SaveError is returned; a duplicate id fails the same way.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import com.dynatrace.android.sessionreplay.data.daos.SessionImageDAO
import com.dynatrace.android.sessionreplay.data.mappers.Mapper
import com.dynatrace.android.sessionreplay.data.mappers.SessionImageMapper
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SessionImage

class SQLSessionImageDAO(
    database: SQLiteDatabase,
    imageMapper: SessionImageMapper
) : BaseSqlDAO<SessionImage>(database, "sessionimage"), SessionImageDAO {
    private val imageMapper: Mapper<Cursor, SessionImage> = imageMapper

    override fun insertSessionImage(sessionImage: SessionImage): Result<SessionImage, DataError> {
        var response: Result<SessionImage, DataError>
        val values = ContentValues().apply {
            put(
                "id",
                sessionImage.id
            )
            put(
                "visit_id",
                sessionImage.visitId
            )
            put(
                "screenshot_id",
                sessionImage.screenshotId
            )
        }

        return try {
            database.insertOrThrow(
                "sessionimage",
                null,
                values
            )
            // Reads the row back by its primary key, and a null result becomes NotFound.
            val result = findFirstByAttribute(
                "id",
                sessionImage.id
            )
            result?.let {
                response = Result.Success(it)
            } ?: run {
                response = Result.Error(DataError.NotFound)
            }
            response
        } catch (e: SQLException) {
            return Result.Error(DataError.SaveError(e))
        }
    }

    override fun getByVisitId(visitId: String): Result<List<SessionImage>, DataError> {
        // Always returns Success; the list comes from findByAttribute matching on visit_id.
        return Result.Success(findByAttribute(this, "visit_id", visitId))
    }

    override fun fromCursor(cursor: Cursor): SessionImage {
        // Unlike sessions, no related rows are loaded; each image is only what the mapper reads
        // from the current row.
        return imageMapper.map(cursor)
    }
}
