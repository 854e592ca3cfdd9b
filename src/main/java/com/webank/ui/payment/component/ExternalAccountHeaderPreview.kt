/*
 * Preview of the header with an external creditor and the IBAN hidden, sending from the mock
 * savings account with a ten-line limit.
 */
package com.webank.ui.payment.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.webank.ui.payment.workflow.mock.externalAccount
import com.webank.ui.payment.workflow.mock.savingsAccount

@Preview
@Composable
private fun ExternalAccountHeaderPreview() {
    AccountsHeader(
        debtor = savingsAccount,
        creditor = externalAccount,
        showIban = false,
        lineCount = 10,
    )
}
