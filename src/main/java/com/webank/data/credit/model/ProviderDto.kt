/*
 * Holds a provider's name, logo and description, all required non-null strings.
 */
package com.webank.data.credit.model

import androidx.annotation.Keep

@Keep
data class ProviderDto(
    val providerName: String,
    val providerLogo: String,
    val providerDescription: String
)
