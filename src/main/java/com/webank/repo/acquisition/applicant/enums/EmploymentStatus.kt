/*
 * Nine employment status choices, from FARMER to STUDENT, kept through code shrinking by @Keep.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class EmploymentStatus {
    FARMER,
    CRAFTSMAN_MERCHANT_COMPANY_MANAGER,
    EXECUTIVE,
    INTERMEDIATE_PROFESSION,
    EMPLOYEE,
    WORKER,
    RETIREE,
    WITHOUT_PROFESSIONAL_ACTIVITY,
    STUDENT
}
