/*
 * States of fetching the statement list; success holds the rows to display.
 */
package com.webank.ui.commun.accountdetail

sealed interface StatementState {
    object Idle : StatementState
    object Loading : StatementState
    data class Success(val statementDetail: ArrayList<StatementUI>) : StatementState
    object Error : StatementState
}
