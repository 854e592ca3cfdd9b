/*
 * Holds a transaction detail ready for display: amount and date are preformatted strings, icon is
 * a drawable resource id, and otherDetail lists the extra sections.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail

import androidx.annotation.DrawableRes

import com.webank.domain.core.mapper.TimelineEventType

data class TransactionDetailUi(
    val amount: String,
    val amountNegative: Boolean,
    val label: String,
    val type: TimelineEventType,
    val date: String,
    @DrawableRes val icon: Int,
    val otherDetail: List<TransactionDetailSectionUi>,
)
