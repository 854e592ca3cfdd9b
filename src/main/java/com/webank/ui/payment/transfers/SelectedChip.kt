package com.webank.ui.payment.transfers

import androidx.annotation.StringRes
import com.bforbank.android.R

/** The two sections of the transfers screen; id is the chip's index in the switcher. */
enum class SelectedChip(val id: Int, @StringRes val labelRes: Int) {
    SCHEDULED_TRANSFER(0, R.string.all_transfer_scheduled_subtitle),
    MANDATE(1, R.string.payment_dashboard_mandates_title),
}
