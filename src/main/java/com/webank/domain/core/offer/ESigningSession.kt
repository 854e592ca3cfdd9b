/*
 * Holds the status of an e-signing session, converted from its DTO.
 */
package com.webank.domain.core.offer

import androidx.annotation.Keep

@Keep
data class ESigningSession(
    val status: ESigningSessionStatus,
)
