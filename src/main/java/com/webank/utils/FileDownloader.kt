package com.webank.utils

import com.webank.core.model.Result

/** Downloads a file and gives the path of its local copy. */
interface FileDownloader {
    suspend fun downloadFile(fileUrl: String): Result<String>
}
