/*
 * Sequence kinds: ONE_OFF, RECURRENT or UNKNOWN, kept by @Keep.
 */
package com.webank.repo.payment.model

import androidx.annotation.Keep

@Keep
enum class SequenceType {
    ONE_OFF,
    RECURRENT,
    UNKNOWN
}
