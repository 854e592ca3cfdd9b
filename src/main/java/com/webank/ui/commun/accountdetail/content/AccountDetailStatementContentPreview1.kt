/*
 * Renders AccountInformationAndStatementContent inside AppTheme in the
 * AccountDetailWithNoTransaction state, with the same IBAN, BIC and last-update strings as the
 * with-transactions rendering.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.runtime.Composable
import com.webank.design_system.foundation.AppTheme
import com.webank.ui.commun.accountdetail.AccountDetailUI

internal class AccountDetailStatementContentPreview1 : @Composable () -> Unit {
    @Composable override fun invoke() = AppTheme {
        // Only accountDetailUI differs from that rendering, so comparing the two shows how the
        // content handles having no transaction.
        AccountInformationAndStatementContent(
                accountDetailUI = AccountDetailUI.AccountDetailWithNoTransaction,
                accountIban = "FR76 1234 5678 9012 3456 AB12 345",
                accountBic = "123 456 789",
                lastUpdate = "à l’instant",
                onEvent = {},
                onBottomSheetChanged = {},
                onNavigate = {},
                onAccountDetailUIChange = {},
        )
    }
}
