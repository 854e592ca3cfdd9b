/*
 * Groups the debtor account with a creditor account that may be absent.
 */
package com.webank.ui.payment.common

import com.webank.ui.payment.accounts.model.AccountUiModel

data class Accounts(
    val debtor: AccountUiModel.Internal,
    val creditor: AccountUiModel?
)
