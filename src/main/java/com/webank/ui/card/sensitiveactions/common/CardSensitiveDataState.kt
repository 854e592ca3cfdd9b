/*
 * States of the confidential card data screen: loading, the PAN, CVV and expiry iframe strings, or
 * an error label with its code.
 */
package com.webank.ui.card.sensitiveactions.common

sealed class CardSensitiveDataState {
    object LoadingDataCard : CardSensitiveDataState()
    data class SuccessDataCard(
        val sensitivePanIframe: String,
        val sensitiveCvvIframe: String,
        val sensitiveExpirationDateIframe: String
    ) : CardSensitiveDataState()
    data class ErrorDataCard(val details: String, val code: String) : CardSensitiveDataState()
}
