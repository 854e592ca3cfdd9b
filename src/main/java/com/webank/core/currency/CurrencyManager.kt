/*
 * Turns a currency code into a CurrencyModel built from the JDK's list of available currencies.
 */
package com.webank.core.currency

import java.util.Currency

class CurrencyManager {
    companion object {
        fun findCurrencyModel(shortName: String): CurrencyModel {
            // The match is case-sensitive, and first throws NoSuchElementException when no
            // currency has this code.
            return Currency.getAvailableCurrencies().first { it.currencyCode == shortName }
                .run {
                    // Symbol and display name come from the JDK for the default locale; parity
                    // keeps its 1.0 default.
                    CurrencyModel(defaultFractionDigits, symbol, currencyCode, displayName)
                }.let { currencyModel ->
                    arrayListOf(currencyModel).first {
                        it.shortName.equals(shortName, ignoreCase = true)
                    }
                }
        }
    }
}
