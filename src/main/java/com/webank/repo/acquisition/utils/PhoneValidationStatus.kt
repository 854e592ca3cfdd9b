/*
 * Phone number check result: VALID, INVALID or VALIDATION_IN_PROGRESS, kept by @Keep.
 */
package com.webank.repo.acquisition.utils

import androidx.annotation.Keep

@Keep
enum class PhoneValidationStatus {
    VALID,
    INVALID,
    VALIDATION_IN_PROGRESS
}
