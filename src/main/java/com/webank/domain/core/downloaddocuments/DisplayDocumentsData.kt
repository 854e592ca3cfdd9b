/*
 * Holds a document's file name, file type and application id, each nullable.
 */
package com.webank.domain.core.downloaddocuments

data class DisplayDocumentsData(
    val fileName: String?,
    val typeFile: String?,
    val applicationId: String?
)
