/*
 * Describes an offer change request; every field is nullable, so callers must handle any absent
 * value.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep

@Keep
data class OfferChangeRequestDto(
    val newOffer: String?,
    val offerChangeId: String?,
    val immediateActivation: Boolean?,
    val withdrawalDate: String?,
    val offerChangeRequestDate: String?,
    val offerChangedAppliedDate: String?
)
