package com.solraren.android.common.utils

import java.io.File
import java.io.FileOutputStream

/**
 * The SDK's file storage under the app's files directory: creates folders, writes files (appending
 * when asked), reads, measures and deletes what is stored.
 */
class FileStorageUtil {

    fun createDirectoryIfNotExists(path: String) {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }

    fun writeFile(path: String, data: ByteArray, append: Boolean) {
        FileOutputStream(path, append).use { it.write(data) }
    }

    /** Bytes taken on disk: each file's length rounded up to whole blocks of [blockSize]. */
    fun getSizeOnDisk(file: File, blockSize: Long): Long {
        if (file.isDirectory) {
            return file.listFiles()?.sumOf { getSizeOnDisk(it, blockSize) } ?: 0L
        }
        val length = file.length()
        return (length + blockSize - 1) / blockSize * blockSize
    }

    /** The file's lines, none when it doesn't exist. */
    fun readContents(path: String): List<String> {
        val file = File(path)
        return if (file.exists()) file.readLines() else emptyList()
    }

    fun deleteFileOrFolder(file: File): Boolean = file.deleteRecursively()
}
