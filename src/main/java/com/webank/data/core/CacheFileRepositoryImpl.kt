package com.webank.data.core

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import com.webank.data.applicant.model.FileInfoDetailsDto
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.net.URI
import javax.inject.Inject

class CacheFileRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context
) : FileRepository {

    /**
     * Saves a Base64-encoded file into the app's cache directory.
     *
     * @param fileName The name of the file to be saved (without extension).
     * @param fileDataB64 The Base64-encoded string of the file data.
     * @return The URI of the saved file in the cache directory, or null if it could not be saved.
     */
    override fun saveBase64ToCache(fileName: String, fileDataB64: String): URI? =
        try {
            // Malformed Base64 throws IllegalArgumentException here, which the catch below turns
            // into a null result.
            val decodedBytes = Base64.decode(fileDataB64, Base64.DEFAULT)
            // The ".pdf" suffix is always added whatever the decoded bytes hold, and an existing
            // file with the same name is overwritten.
            val file = File(context.cacheDir, "$fileName.pdf")
            file.writeBytes(decodedBytes)
            file.toURI()
        } catch (e: Exception) {
            null
        }

    override fun getFileInfo(uri: Uri): FileInfoDetailsDto {
        // A null cursor, an empty cursor or a missing SIZE column all leave size at 0 instead of
        // throwing.
        val size = runCatching {
            context.contentResolver.query(uri, null, null, null, null)?.use {
                it.moveToFirst()
                val sizeIndex = it.getColumnIndexOrThrow(OpenableColumns.SIZE)
                it.getLong(sizeIndex)
            }
        }.getOrNull() ?: 0L


        // Only content URIs carry a display name; other schemes use the last path segment, and
        // both fall back to "".
        val name = if (uri.scheme == "content") {
            runCatching {
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    val displayNameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    cursor.getString(displayNameIndex)
                }
            }.getOrNull() ?: ""
        } else {
            uri.path?.let { java.io.File(it).name } ?: ""
        }

        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(
                context.contentResolver.getType(uri)
            ).orEmpty()

        // Unlike size and name, errors opening this stream propagate to the caller, and the whole
        // file is read into memory.
        val inputStream = context.contentResolver.openInputStream(uri)
        val fileBytes = inputStream?.use { it.readBytes() }

        return FileInfoDetailsDto(
            fileSize = size,
            fileName = name,
            fileByteArray = fileBytes,
            fileExtension = extension
        )
    }
}
