package com.webank.repo.acquisition.applicant.model

/**
 * A file picked by the user, read into memory before it is uploaded.
 */
class FileInformationDetails(
    val fileSize: Long,
    val fileName: String,
    val fileByteArray: ByteArray?,
    val fileExtension: String
)
