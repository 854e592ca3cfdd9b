/*
 * Renders one statement as a PDF cell in a lazy list, labelled with its month, and on tap reports
 * the statement and switches to the statement bottom sheet.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.AccountDetailBottomSheet
import com.webank.ui.commun.accountdetail.AccountDetailBottomSheet.StatementBottomSheet
import com.webank.ui.commun.accountdetail.StatementUI
import com.webank.ui.commun.accountdetail.component.PDFCell

class StatementItemLambda(private val statementItem: StatementUI, private val onStatementClick: (statement: StatementUI.Statement) -> Unit, private val bottomSheetState: MutableState<AccountDetailBottomSheet>, private val onBottomSheetChange: (bottomSheet: AccountDetailBottomSheet) -> Unit, ): @Composable (LazyItemScope) -> Unit{
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The cast throws ClassCastException unless the item is a StatementUI.Statement, so
        // callers must only build this item for statements.
        val statement = statementItem as StatementUI.Statement
        // On tap, the handler reports the statement through onStatementClick, sets the shared
        // bottomSheetState to StatementBottomSheet, and then passes the same value to
        // onBottomSheetChange.
        PDFCell(
            Modifier.padding(bottom = BFBTheme.spacing.medium),
            statement.month,
            BFBTheme.colors.primary,
            onClick = {
                onStatementClick(statement)
                bottomSheetState.value = StatementBottomSheet
                onBottomSheetChange(StatementBottomSheet)
            },
        )
    }
}
