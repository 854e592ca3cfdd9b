/*
 * In-app verification outcome; both branches say whether to go back to Google Wallet, and only
 * Success carries a token.
 */
package com.webank.ui.card.tapandpay.common

sealed class InAppVerificationResult {
    data class Success(
        val tokenResult: String,
        val shouldGoBackToGoogleWallet: Boolean,
    ) : InAppVerificationResult()

    data class Error(val shouldGoBackToGoogleWallet: Boolean) : InAppVerificationResult()
}
