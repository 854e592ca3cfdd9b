/*
 * Converts a repository beneficiary into an external account UI model, copying fields one to one,
 * with the beneficiary's name becoming the label.
 */
package com.webank.ui.payment.accounts.mapper

import com.webank.repo.payment.model.Beneficiary
import com.webank.ui.payment.accounts.model.AccountUiModel

fun Beneficiary.toExternalModel(): AccountUiModel.External {
    return AccountUiModel.External(
        id = this.id,
        label = this.name,
        iban = this.iban,
        bic = this.bic,
        isFromOwnBank = this.isFromBforBank
    )
}
