/*
 * E-signing session states that toESigningSession matches by name against the DTO status.
 */
package com.webank.domain.core.offer

import androidx.annotation.Keep

@Keep
enum class ESigningSessionStatus  {
    STARTED,
    CONSENTED,
    OTP_REQUESTED,
    COMPLETED;
}
