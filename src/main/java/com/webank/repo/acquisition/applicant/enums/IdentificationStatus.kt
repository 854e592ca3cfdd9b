/*
 * Identification outcomes: two kinds of success, cancellation, pending review, and fraud suspicion
 * pending or confirmed.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class IdentificationStatus {
    SUCCESS,
    SUCCESS_DATA_CHANGED,
    FRAUD_SUSPICION_CONFIRMED,
    CANCELED,
    FRAUD_SUSPICION_PENDING,
    REVIEW_PENDING
}
