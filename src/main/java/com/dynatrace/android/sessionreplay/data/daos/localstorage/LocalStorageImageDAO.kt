/*
 * Keeps screenshot bytes as one file per id inside a single directory, and reports sizes through
 * ScreenshotInfo and Result values. Every file operation first resolves the directory through
 * getDirectory, which creates it when it is missing, so callers need no setup step. The file
 * operations are @Synchronized on the DAO instance, so Tmp and Final instances each serialize
 * their own calls but do not block each other.
 */
package com.dynatrace.android.sessionreplay.data.daos.localstorage

import com.dynatrace.android.sessionreplay.data.daos.ImageDAO
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result
import java.io.File
import java.io.IOException

/**
 * Stores screenshot images as files in the given directory.
 */
abstract class LocalStorageImageDAO(private val directory: String) : ImageDAO {

    @Synchronized
    override fun saveImage(id: String, bs: ByteArray): Result<ScreenshotInfo, FileError> {
        // Saving to an existing id replaces that file's contents, and the reported size is read
        // back from the file after the write.
        val screenshotFile = File(getDirectory(), id)
        try {
            screenshotFile.writeBytes(bs)
        } catch (e: IOException) {
            return Result.Error(FileError.IOError(e))
        }
        return Result.Success(ScreenshotInfo(id, screenshotFile.length()))
    }

    @Synchronized
    override fun delete(name: String) = File(getDirectory(), name).delete()

    @Synchronized
    override fun deleteAll(exceptions: Set<String>): Result.Success<Long> {
        var totalBytesDeleted: Long = 0

        if (exceptions.isEmpty()) {
            // Delete all files
            val files = getDirectory().listFiles()
            // Each length is read just before its file is deleted, because a deleted file reports
            // a length of 0 afterwards.
            files.forEach { screenshotFile ->
                totalBytesDeleted += screenshotFile.length()
                screenshotFile.delete()
            }
        } else {
            // Delete all files whose names are not in the given set
            val files = getDirectory().listFiles()
                .filter { it.name !in exceptions }

            files.forEach { screenshotFile ->
                totalBytesDeleted += screenshotFile.length()
                screenshotFile.delete()
            }
        }

        return Result.Success(totalBytesDeleted)
    }

    // Sums up the sizes of all files in the directory
    @Synchronized
    override fun getSize(): Result.Success<Long> {
        // A null listing from File.listFiles is treated as an empty directory, and subdirectories
        // add 0 to the total.
        val files = getDirectory().listFiles() ?: return Result.Success(0L)
        val totalBytes: Long = files.sumOf { if (it.isFile) it.length() else 0L }

        return Result.Success(totalBytes)
    }

    // Creates the directory if it doesn't exist yet
    fun getDirectory(): File {
        // Because this runs before every file access, a directory that was removed from outside is
        // recreated on the next call.
        val imageDirectory = File(this.directory)
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs()
        }
        return imageDirectory
    }

    @Synchronized
    override fun get(name: String): Result<ByteArray, FileError> {
        val screenshotFile = File(getDirectory(), name)

        return try {
            // A missing file gives NotFound with its path instead of an exception, and read
            // failures become IOError.
            if (screenshotFile.exists()) Result.Success(screenshotFile.readBytes())
            else Result.Error(FileError.NotFound(screenshotFile.path))
        } catch (e: IOException) {
            Result.Error(FileError.IOError(e))
        }
    }

    @Synchronized
    override fun getInfo(id: String): Result<ScreenshotInfo, FileError> {
       val screenshotFile = File(getDirectory(), id)

        return if (screenshotFile.exists()) {
            val screenshotSize = screenshotFile.length()
            val screenshotInfo = ScreenshotInfo(id, screenshotSize)
            Result.Success(screenshotInfo)
        } else {
            Result.Error(FileError.NotFound(screenshotFile.path))
        }
    }

    /**
     * Tmp and Final differ only in the directory they receive, so the same logic serves two
     * separate storage locations.
     */
    internal class Tmp(tmpDirectory: String) : LocalStorageImageDAO(tmpDirectory)
    internal class Final(finalDirectory: String) : LocalStorageImageDAO(finalDirectory)
}
