/*
 * Rows of a statement list: a year header, or one statement entry.
 */
package com.webank.ui.commun.accountdetail

sealed class StatementUI {
    data class YearHeader(val year: Int) : StatementUI()
    data class Statement(val id: String, val month: String, val year: Int, val urlRequestHash: String) :
        StatementUI()
}
