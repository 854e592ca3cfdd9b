/*
 * Two card limit kinds, PAYMENT and WITHDRAWAL, kept by @Keep.
 */
package com.webank.repo.card.model

import androidx.annotation.Keep

@Keep
enum class CardLimitEnum {
    PAYMENT,
    WITHDRAWAL
}
