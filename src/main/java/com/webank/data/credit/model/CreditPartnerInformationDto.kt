/*
 * Holds a single URL string for credit partner information.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class CreditPartnerInformationDto(val url: String)
