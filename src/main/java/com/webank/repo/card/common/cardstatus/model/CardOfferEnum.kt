/*
 * Two card offer values, BASIC and BOOST, kept by @Keep.
 */
package com.webank.repo.card.common.cardstatus.model

import androidx.annotation.Keep

@Keep
enum class CardOfferEnum {
    BASIC,
    BOOST
}
