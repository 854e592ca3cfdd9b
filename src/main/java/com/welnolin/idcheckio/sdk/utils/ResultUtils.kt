package com.welnolin.idcheckio.sdk.utils

import com.welnolin.idcheckio.sdk.bean.EnumInternalError
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg

/**
 * Fuses the two given results in a single one.
 * The second result will be fused to the first one.
 *
 * @param first: the first result.
 * @param second: the second result.
 * @return Possible error.
 */
fun fuse(first: IdcheckioResult, second: IdcheckioResult): ErrorMsg? {
    // Document Uid
    if (first.documentUid != second.documentUid) {
        // substring(1) applies only to the second literal, dropping its leading ")" so the message
        // reads like the other two. All three UID checks return before first is modified, so a
        // mismatch leaves it unchanged.
        return IdcheckioError.INTERNAL_ERROR.toErrorMsg("Fusion error: the second Document UID (${second.documentUid})" +
                ") is not the same as the first one (${first.documentUid}).".substring(1), EnumInternalError.MISMATCHING_DOCUMENT_UID.name)
    }

    // Task Uid
    if (first.taskUid != second.taskUid) {
        return IdcheckioError.INTERNAL_ERROR.toErrorMsg("Fusion error: the second Task UID (${second.taskUid})" +
                " is not the same as the first one (${first.taskUid}).", EnumInternalError.MISMATCHING_TASK_UID.name)
    }

    // Folder Uid
    if (first.folderUid != second.folderUid) {
        return IdcheckioError.INTERNAL_ERROR.toErrorMsg("Fusion error: the second Folder UID (${second.folderUid})" +
                " is not the same as the first one (${first.folderUid}).", EnumInternalError.MISMATCHING_FOLDER_UID.name)
    }

    // Document
    if (second.document != null) {
        // A null document in second keeps the one in first. Images are appended without removing
        // duplicates.
        first.document = second.document
    }

    // Images
    first.images.addAll(second.images)

    // SessionInfos
    second.sessionInfos.forEach{ first.addErrorMsgToSessionInfos(it) }
    return null
}
