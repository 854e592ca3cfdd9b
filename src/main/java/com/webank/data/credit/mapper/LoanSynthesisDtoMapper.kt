/*
 * Builds the domain loan summary from its DTO by copying the amounts and terms, wrapping the loan
 * number as a ContractNumber, mapping the product code and reformatting both date strings for
 * display.
 */
package com.webank.data.credit.mapper

import com.webank.repo.credit.model.ContractNumber
import com.webank.data.credit.model.LoanSynthesisDto
import com.webank.repo.credit.model.LoanSynthesis
import com.webank.utils.DateUtils
import com.webank.utils.extensions.parseLocalDate

fun LoanSynthesisDto.toLoanSynthesis(): LoanSynthesis {
    return LoanSynthesis(
        loanId,
        ContractNumber(loanNumber),
        loanName,
        loanCode?.toProductCode(),
        totalCreditAmount,
        usedCreditAmount,
        creditCurrency,
        regularPaymentAmount,
        regularPaymentFrequency,
        DateUtils.formatDate(nextDirectDebitDate?.parseLocalDate()),
        creditInterestAPR,
        creditAmountRemaining,
        paymentStartMonth,
        paymentEndMonth,
        paymentTimeRemaining,
        creditDuration,
        DateUtils.formatDate(paymentDeadline?.parseLocalDate())
    )
}
