/*
 * Carries six string fields of wallet card data, and @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.webank.repo.card.model

import androidx.annotation.Keep

@Keep
data class WalletCardInformation (
    val panReferenceID: String,
    val tokenRequestorID: String,
    val tokenReferenceID: String,
    val walletAccountID: String,
    val panLast4: String,
    val deviceID: String
)
