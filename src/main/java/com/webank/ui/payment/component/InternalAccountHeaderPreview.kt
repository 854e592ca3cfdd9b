/*
 * Preview of the header when both accounts are internal, moving money from the mock savings
 * account to the mock current account, with no IBAN.
 */
package com.webank.ui.payment.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.webank.ui.payment.workflow.mock.currentAccount
import com.webank.ui.payment.workflow.mock.savingsAccount

@Preview
@Composable
private fun InternalAccountHeaderPreview() {
    AccountsHeader(
        debtor = savingsAccount,
        creditor = currentAccount,
        showIban = false,
        lineCount = 10,
    )
}
