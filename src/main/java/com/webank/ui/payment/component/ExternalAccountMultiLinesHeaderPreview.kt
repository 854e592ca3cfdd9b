/*
 * Preview that tests label wrapping. It copies the mock external account, swaps in a very long
 * holder name and turns the IBAN on, so the creditor column has to wrap within its ten-line limit
 * next to the mock savings debtor.
 */
package com.webank.ui.payment.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.workflow.mock.externalAccount
import com.webank.ui.payment.workflow.mock.savingsAccount

@Preview
@Composable
private fun ExternalAccountMultiLinesHeaderPreview() {
    AccountsHeader(
        debtor = savingsAccount,
        creditor = AccountUiModel.External(
            id = externalAccount.id,
            label = "Marie-Louise Evangeline Rochefort Valmont Clairmont Bellerose-Sauvage Martel",
            iban = externalAccount.iban,
            bic = externalAccount.bic,
            isFromOwnBank = externalAccount.isFromOwnBank
        ),
        showIban = true,
        lineCount = 10,
    )
}
