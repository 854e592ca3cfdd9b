/*
 * Renders AccountInformationAndStatementContent inside AppTheme in the LoadingTransactions state,
 * with no IBAN or BIC and an empty last-update text.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.runtime.Composable
import com.webank.design_system.foundation.AppTheme
import com.webank.ui.commun.accountdetail.AccountDetailUI

internal class AccountDetailLoadingContentPreview1 : @Composable () -> Unit {
    @Composable override fun invoke() = AppTheme {
        // IBAN and BIC are passed as null, so the content must accept both being absent; every
        // callback is an empty lambda.
        AccountInformationAndStatementContent(
                accountDetailUI = AccountDetailUI.LoadingTransactions,
                lastUpdate = "",
                accountIban = null,
                accountBic = null,
                onEvent = {},
                onBottomSheetChanged = {},
                onNavigate = {},
                onAccountDetailUIChange = {},
        )
    }
}
