/*
 * Result of fetching one statement's PDF: loading, success with its URL, application id and
 * period, or error keeping the statement.
 */
package com.webank.ui.commun.accountdetail

sealed interface StatementFileState {
    object Loading : StatementFileState
    data class Success(
        val statement: StatementUI.Statement,
        val urlPdf: String,
        val applicationId: String,
        val month: String,
        val year: Int
    ) : StatementFileState

    data class Error(val statement: StatementUI.Statement) : StatementFileState
}
