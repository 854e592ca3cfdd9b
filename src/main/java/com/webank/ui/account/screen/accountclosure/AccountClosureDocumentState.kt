/*
 * Models the three states of loading an account-closure PDF: in progress, failed, or loaded with
 * base64 content.
 */
package com.webank.ui.account.screen.accountclosure

sealed interface AccountClosureDocumentState {
    data class Success(
        val pdfFileData: String,
        val applicationId: String
    ) : AccountClosureDocumentState

    object Error : AccountClosureDocumentState

    object Loading : AccountClosureDocumentState
}
