/*
 * Provides a sample transfer form state in the success case: a savings debtor, an external
 * creditor, an amount already flagged as above the current account balance, and scheduling
 * switched on. The allowed date range is computed from LocalDate.now() once, when this top-level
 * value is initialized, not on each read.
 */
package com.webank.ui.payment.transfer.mock

import com.webank.ui.payment.common.DebtorBalanceStatus
import com.webank.ui.payment.transfer.AmountFieldErrorType
import com.webank.ui.payment.transfer.AmountFieldState
import com.webank.ui.payment.transfer.FillTransferInformationState
import com.webank.ui.payment.transfer.Reason
import com.webank.ui.payment.workflow.mock.externalAccount
import com.webank.ui.payment.workflow.mock.savingsAccount
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

/**
 * Each end of the range is the last instant of its day (LocalTime.MAX) read in UTC, turned into
 * epoch seconds and then milliseconds. For example, the lower bound is today at 23:59:59 UTC and
 * the upper bound is that same time one year later.
 */
val successState = FillTransferInformationState.Success(
    debtorAccount = savingsAccount,
    creditorAccount = externalAccount,
    isProgressionShort = true,
    amountState = AmountFieldState.Error(AmountFieldErrorType.ABOVE_CURRENT_ACCOUNT_BALANCE),
    isScheduledPaymentActivated = true,
    // From today to one year later, in epoch milliseconds
    allowedDatesRange = LocalDate.now()
        .atTime(LocalTime.MAX)
        .toEpochSecond(ZoneOffset.UTC)
        .let { TimeUnit.SECONDS.toMillis(it) }..LocalDate.now().plusYears(1).atTime(LocalTime.MAX)
        .toEpochSecond(ZoneOffset.UTC)
        .let { TimeUnit.SECONDS.toMillis(it) },
    reason = Reason(),
    debtorBalanceStatus = DebtorBalanceStatus.DEFAULT
)
