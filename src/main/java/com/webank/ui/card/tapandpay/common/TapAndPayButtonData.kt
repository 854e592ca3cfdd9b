/*
 * Holds string resource IDs for a main button and an optional sub button; initial uses
 * card_menu_action_add_google_pay with no sub text.
 */
package com.webank.ui.card.tapandpay.common

import androidx.annotation.StringRes
import com.bforbank.android.R

data class TapAndPayButtonData(
    @StringRes val mainButtonText: Int,
    @StringRes val subButtonText: Int?,
) {

    companion object {
        val initial = TapAndPayButtonData(
            mainButtonText = R.string.card_menu_action_add_google_pay,
            subButtonText = null
        )
    }
}
