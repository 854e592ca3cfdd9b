/*
 * Three screening results, PENDING, OK or KO, kept through shrinking by @Keep.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class ScreeningStatus {
    PENDING,
    OK,
    KO
}
