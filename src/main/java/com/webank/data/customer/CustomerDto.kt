/*
 * Top-level customer response that groups personal, fiscal and contact data.
 */
package com.webank.data.customer

import androidx.annotation.Keep

@Keep
data class CustomerDto(
    val personalInfo: PersonalInfo,
    val fiscalInfo: FiscalInfo,
    val contact: Contact,
)
