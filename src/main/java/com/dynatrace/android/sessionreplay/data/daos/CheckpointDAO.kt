/*
 * Defines storage access for checkpoints: it reads all checkpoints of a visit and inserts one
 * checkpoint for a given visit.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.Checkpoint
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result

interface CheckpointDAO {
    /**
     * Typed as Result.Success, so callers need no failure branch when reading.
     */
    fun getByVisitId(visitId: String): Result.Success<List<Checkpoint>>
    /**
     * The visitId is passed alongside the checkpoint rather than taken from it.
     */
    fun insertCheckpoint(
        checkpoint: Checkpoint,
        visitId: String
    ): Result<Checkpoint, DataError>
}
