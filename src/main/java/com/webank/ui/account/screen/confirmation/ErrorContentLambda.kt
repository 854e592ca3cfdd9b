/*
 * Shows the account creation failed content with a customer service action that does nothing.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.runtime.Composable

internal object ErrorContentLambda {
    @Composable
    operator fun invoke() {
        BankAccountCreationFailedContent(
            onContactCustomerService = NoOpAction
        )
    }
}
