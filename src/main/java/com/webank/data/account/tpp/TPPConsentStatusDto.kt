/*
 * Groups six strings describing one TPP consent; @Keep stops shrinkers removing or renaming it.
 */
package com.webank.data.account.tpp

import androidx.annotation.Keep

@Keep
data class TPPConsentStatusDto(
    val consentId: String,
    val tppName: String,
    val scope: String,
    val clientId: String,
    val status: String,
    val authorizationCode: String
)
