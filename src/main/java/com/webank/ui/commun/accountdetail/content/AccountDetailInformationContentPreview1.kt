/*
 * Renders AccountInformationAndStatementContent inside AppTheme in the
 * AccountDetailWithTransactions state, with fixed IBAN, BIC and last-update strings.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.runtime.Composable
import com.webank.design_system.foundation.AppTheme
import com.webank.ui.commun.accountdetail.AccountDetailUI

internal class AccountDetailInformationContentPreview1 : @Composable () -> Unit {
    @Composable override fun invoke() = AppTheme {
        // All four callbacks are empty lambdas, so taps, sheet changes and navigation here change
        // nothing outside the composable.
        AccountInformationAndStatementContent(
                accountDetailUI = AccountDetailUI.AccountDetailWithTransactions,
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
