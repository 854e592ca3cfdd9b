/*
 * Carries one file's size, name, extension and optional raw bytes.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class FileInfoDetailsDto(
    val fileSize: Long,
    val fileName: String,
    val fileByteArray: ByteArray?,
    val fileExtension: String
) {
    // The byte array is compared, hashed and printed by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so the check returns false.
        if (javaClass != other?.javaClass) return false
        other as FileInfoDetailsDto
        if (fileSize != other.fileSize) return false
        if (fileName != other.fileName) return false
        // The nullable contentEquals counts two null arrays as equal and null against bytes as
        // unequal.
        if (!fileByteArray.contentEquals(other.fileByteArray)) return false
        if (fileExtension != other.fileExtension) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fileSize.hashCode()
        result = 31 * result + fileName.hashCode()
        // A null array adds 0, so equal instances with no bytes still hash alike.
        result = 31 * result + (fileByteArray?.contentHashCode() ?: 0)
        result = 31 * result + fileExtension.hashCode()
        return result
    }

    /**
     * Every byte is printed, and a null array prints as null.
     */
    override fun toString(): String =
        "FileInfoDetailsDto(fileSize=$fileSize, fileName=$fileName, fileByteArray=${fileByteArray.contentToString()}, fileExtension=$fileExtension)"
}
