/*
 * A document load is in one of three states, and only Success carries PDF file data and an
 * application id.
 */
package com.webank.androidapp.ui.screen.transactioncontest

sealed interface RemoteConfigDocumentState {
    object Error : RemoteConfigDocumentState
    object Loading : RemoteConfigDocumentState
    data class Success(
        val pdfFileData: String,
        val applicationId: String
    ) : RemoteConfigDocumentState
}
