/*
 * Pairs a passcode with an email, both as non-null strings.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class ValidatePasscodeRequestDto(
    val passcode: String,
    val email: String,
)
