/*
 * Immutable set of three required legal-text strings: title, subtitle, description.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class LegalTermsDto(
    val subTitle: String,
    val title: String,
    val description: String
)
