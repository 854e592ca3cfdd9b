/*
 * Defines the optional extra sections of a transaction detail as variants of a sealed interface,
 * so a `when` over them must handle all three.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail

import com.webank.domain.core.mapper.TimelineEventsStatus

sealed interface TransactionDetailSectionUi {
  /**
   * Every field defaults to null, so a section may carry none of them.
   */
  data class TransactionTypeSection(
      val card: String? = null,
      val beneficiaryIban: String? = null,
      val debitMandateReference: String? = null,
  ) : TransactionDetailSectionUi

  data class TransactionStatusSection(val status: TimelineEventsStatus, val date: String?) :
      TransactionDetailSectionUi

  data class TransactionForeignAmountSection(val amount: String, val changeRate: String) :
      TransactionDetailSectionUi
}
