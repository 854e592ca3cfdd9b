/*
 * Reads the checkpoint row the Cursor is positioned on into a Checkpoint; each column is found by
 * name, and a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.Checkpoint

/**
 * Mapper which maps [Cursor] to [Checkpoint]
 */
internal class CheckpointMapper : Mapper<Cursor, Checkpoint> {
    override fun map(source: Cursor): Checkpoint {
        val id = source.getLong(source.getColumnIndexOrThrow("_id"))
        val elapsedTime =
            source.getLong(source.getColumnIndexOrThrow("elapsed_time"))
        val x = source.getInt(source.getColumnIndexOrThrow("x"))
        val y = source.getInt(source.getColumnIndexOrThrow("y"))

        // The constructor takes elapsed time, x, y and then id, not the order the columns are read
        // in.
        return Checkpoint(
            elapsedTime,
            x,
            y,
            id
        )
    }
}
