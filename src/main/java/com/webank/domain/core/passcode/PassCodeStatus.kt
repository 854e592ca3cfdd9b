/*
 * Results of a passcode check: valid, still being typed, or a refusal reason.
 */
package com.webank.domain.core.passcode

import androidx.annotation.Keep

@Keep
enum class PassCodeStatus {
    VALID,
    VALID_IN_PROGRESS,
    NOT_THE_SAME,
    REPEATED_CHARACTERS,
    CONSECUTIVE_CHARACTERS
}
