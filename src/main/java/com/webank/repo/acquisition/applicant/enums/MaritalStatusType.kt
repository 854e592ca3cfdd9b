/*
 * Eight marital status values, PACSED and UNKNOWN among them, kept by @Keep.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class MaritalStatusType {
    SINGLE,
    MARRIED,
    SEPARATED,
    DIVORCED,
    WIDOWED,
    COHABITING_PARTNER,
    PACSED,
    UNKNOWN
}
