package com.webank.common_ui_compose.ui.screens.offer

import androidx.annotation.Keep

/**
 * Type of an Offer
 */
@Keep
enum class OfferTypeUIModel {
    BOOST,
    BASIC,
}
