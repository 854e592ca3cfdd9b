/*
 * Holds wallet card identifiers; every field is nullable and defaults to null, so any subset can
 * be supplied.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class WalletCardInformationDto(
    val deviceID: String? = null,
    val tokenReferenceID: String? = null,
    val tokenRequestorID: String? = null,
    val panLast4: String? = null,
    val panReferenceID: String? = null,
    val walletAccountID: String? = null
)
