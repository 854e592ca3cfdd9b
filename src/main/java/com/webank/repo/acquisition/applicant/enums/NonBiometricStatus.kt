/*
 * Eight non-biometric status values covering pending, review, success and failure kinds, kept by
 * @Keep.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class NonBiometricStatus {
    PENDING,
    OK,
    FAILED,
    FAILED_DOWNLOAD,
    APPROVED,
    DECLINED,
    EXPIRED,
    IN_REVIEW
}
