package com.webank.ui.card.cardstatusentry.limits

import androidx.annotation.StringRes
import com.bforbank.android.R

/** The card limit a change applies to; its name is sent as the requested limit type. */
enum class TypeCardLimit(@StringRes val labelRes: Int) {
    PAYMENT(R.string.card_limit_payment_chip),
    WITHDRAWAL(R.string.card_limit_withdrawal_chip)
}
