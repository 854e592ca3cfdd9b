/*
 * Four partner process kinds, CLAIM, CONTRACT_MANAGEMENT, RESILIATION and SUBSCRIPTION, kept by
 * @Keep.
 */
package com.webank.repo.credit.model

import androidx.annotation.Keep

@Keep
enum class PartnerProcessType {
    CLAIM,
    CONTRACT_MANAGEMENT,
    RESILIATION,
    SUBSCRIPTION
}
