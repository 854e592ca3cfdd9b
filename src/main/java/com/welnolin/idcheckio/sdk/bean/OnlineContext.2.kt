package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.utils.extension.writeStringWithQuotesOrNull

private const val DOCUMENT_UID = "documentUid"
private const val FOLDER_UID = "folderUid"
private const val LIVENESS_STATUS = "livenessStatus"
private const val REFERENCE_DOC_UID = "referenceDocUid"
private const val REFERENCE_TASK_UID = "referenceTaskUid"
private const val TASK_UID = "taskUid"

/**
 * Builds the JSON by hand, so every key is always written, in this fixed order, even when its
 * value is null.
 */
internal fun OnlineContext.toJson(): String {
    val builder = StringBuilder()
    builder.append('{')

    builder.append('\"').append(FOLDER_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(folderUid)).append(',')

    builder.append('\"').append(TASK_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(taskUid)).append(',')

    builder.append('\"').append(DOCUMENT_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(documentUid)).append(',')

    builder.append('\"').append(REFERENCE_DOC_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(referenceDocUid)).append(',')

    builder.append('\"').append(REFERENCE_TASK_UID).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(referenceTaskUid)).append(',')

    // This is the last field, so no comma follows it. The status is written by its enum constant
    // name, and a null status passes null to the writer.
    builder.append('\"').append(LIVENESS_STATUS).append('\"').append(':')
        .append(writeStringWithQuotesOrNull(livenessStatus?.name))

    builder.append('}')
    return builder.toString()
}
