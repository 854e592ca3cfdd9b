package com.webank.core.extensions

import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency

/**
 * Formats a numeric value into a currency-formatted string.
 *
 * @param currencyCode The ISO currency code (e.g., "USD", "EUR"). Defaults to "EUR" if not provided.
 * @see CurrencyFormattingStyle for available formatting styles.
 * @return A formatted currency string.
 */
fun Double.formatAmount(
    currencyCode: String? = "EUR",
    currencyStyle: CurrencyFormattingStyle = CurrencyFormattingStyle.SYMBOL
): String {
    // An explicit null skips the default, so it falls back to EUR here as well.
    val code = currencyCode ?: "EUR"
    return formatCurrency(this, CurrencyManager.findCurrencyModel(code), currencyStyle)
}

/**
 * Formats the given string to only allow valid amount representations
 *
 * Returns null if invalid; otherwise, returns the valid string
 */
fun String.getFormattedValidAmount(): String? = takeIf {
    // Allows up to 7 integer digits, then optionally a comma or dot with up to 2 decimals. An
    // empty string matches, e.g. "1234567,89".
    val isValidFormat = Regex("^\\d{0,7}(?:[,.]\\d{0,2})?\$").matches(it)
    // "12." and "12," stay, so the decimals can be typed next; a lone separator is no amount yet and
    // is rejected, as is a second leading zero ("00"), which the trim below would empty.
    val isValidTrailingCharacter = it.length != 1 || (it.last() != '.' && it.last() != ',')
    val hasConsecutiveZeros = it.startsWith("00")
    isValidFormat && isValidTrailingCharacter && !hasConsecutiveZeros
}
    ?.trimLeadingZerosIf { length >= 2 && !contains('.') && !contains(',') }
