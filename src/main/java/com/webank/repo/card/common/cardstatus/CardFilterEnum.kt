/*
 * Two card filter values, ALL and VALID, kept through shrinking by @Keep.
 */
package com.webank.repo.card.common.cardstatus

import androidx.annotation.Keep

@Keep
enum class CardFilterEnum {
    ALL,
    VALID
}
