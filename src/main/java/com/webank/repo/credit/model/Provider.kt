/*
 * Provider name, logo and description, as carried by ProductInfo.
 */
package com.webank.repo.credit.model

data class Provider(
    val providerName: String,
    val providerLogo: String,
    val providerDescription: String
)
