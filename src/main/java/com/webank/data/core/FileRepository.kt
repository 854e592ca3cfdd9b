/*
 * Contract for caching Base64 file data and reading a Uri's size, name, bytes and extension.
 */
package com.webank.data.core

import android.net.Uri
import com.webank.data.applicant.model.FileInfoDetailsDto
import java.net.URI

interface FileRepository {
    fun saveBase64ToCache(
        fileName: String,
        fileDataB64: String
    ): URI?
    fun getFileInfo(uri: Uri): FileInfoDetailsDto
}
