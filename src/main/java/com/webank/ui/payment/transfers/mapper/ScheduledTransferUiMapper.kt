/*
 * Converts repository scheduled transfers into display models one by one, in the same order. The
 * amount and date become formatted strings, and the creditor type is mapped by name.
 */
package com.webank.ui.payment.transfers.mapper

import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.repo.payment.model.ScheduledTransfer
import com.webank.ui.payment.transfers.uimodel.CreditorAccountTypeUi
import com.webank.ui.payment.transfers.uimodel.ScheduledTransferUi
import com.webank.utils.DateUtils

fun List<ScheduledTransfer>.toScheduledTransferUiList(): List<ScheduledTransferUi> {
    return map {
        // The amount arrives as text. If it does not parse as a double, formatting is skipped and
        // the null result is shown as an empty string.
        val reformattedAmount =
            it.transferAmount.amount.toDoubleOrNull()?.let { amount ->
                formatCurrency(
                    amount = amount,
                    currency = CurrencyManager.findCurrencyModel(it.transferAmount.currency),
                    style = CurrencyFormattingStyle.SYMBOL,
                )
            }
        // Creditor type is matched on the enum constant name, so a repository type with no
        // same-named UI entry falls back to UNKNOWN.
        ScheduledTransferUi(
            id = it.id,
            creditorName = it.creditor.name,
            creditorType = CreditorAccountTypeUi.entries.find { ent ->
                it.creditor.type.name == ent.name
            } ?: CreditorAccountTypeUi.UNKNOWN,
            transferAmount = reformattedAmount ?: "",
            desiredExecutionDate = DateUtils.formatDate(it.desiredExecutionDate),
            reason = it.reason,
        )
    }
}
