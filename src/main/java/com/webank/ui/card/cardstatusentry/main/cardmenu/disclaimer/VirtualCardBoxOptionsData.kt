/*
 * Pairs a text id with a drawable resource id for one option.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer

import androidx.annotation.DrawableRes

data class VirtualCardBoxOptionsData(
    val textId: Int,
    @DrawableRes val icon: Int
)
