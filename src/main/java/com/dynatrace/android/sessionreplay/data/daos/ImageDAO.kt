/*
 * Defines file storage for screenshot images keyed by name. It reports metadata as ScreenshotInfo
 * and failures as FileError.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result

interface ImageDAO {
    /**
     * Reports the outcome as a Boolean rather than a Result.
     */
    fun delete(name: String): Boolean
    fun saveImage(name: String, data: ByteArray): Result<ScreenshotInfo, FileError>

    /**
     * getSize and deleteAll are typed as Success, so neither has a failure branch.
     */
    fun getSize(): Result.Success<Long>
    /**
     * Deletes every stored image whose name is not in exceptions.
     */
    fun deleteAll(exceptions: Set<String>): Result.Success<Long>
    fun get(name: String): Result<ByteArray, FileError>
    fun getInfo(name: String): Result<ScreenshotInfo, FileError>
}
