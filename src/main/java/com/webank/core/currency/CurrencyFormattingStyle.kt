/*
 * Builds a currency string for an amount using French-locale number formatting, replacing the
 * currency marker with the model's symbol, ticker, name or nothing. Fraction digits follow the
 * currency's decimals or drop to zero, and grouping is optional. An optional "+ " or "- " prefix
 * is added before the result is trimmed.
 */
package com.webank.core.currency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun formatCurrency(
    amount: Double,
    currency: CurrencyModel,
    style: CurrencyFormattingStyle,
    isGroupingUsed: Boolean = false,
    minimumFractionDigits: Boolean = true,
    sign: CurrencySignFormatting = CurrencySignFormatting.NONE,
): String {
    val formatLocale = Locale.FRANCE
    val format = NumberFormat.getCurrencyInstance(formatLocale)
    val symbols = DecimalFormatSymbols(formatLocale).apply {
        currencySymbol = when (style) {
            CurrencyFormattingStyle.SYMBOL -> currency.symbol
            CurrencyFormattingStyle.TICKER -> currency.shortName
            CurrencyFormattingStyle.NAME -> currency.name
            CurrencyFormattingStyle.NONE -> ""
        }
        (format as? DecimalFormat)?.decimalFormatSymbols = this
    }

    // When false, the maximum is zero, so the amount is rounded to whole units.
    format.maximumFractionDigits = if (minimumFractionDigits) currency.decimals else 0
    format.isGroupingUsed = isGroupingUsed
    var formatted = format.format(amount).let {
        // Ticker and name get a space after them; the final trim removes it when the marker ends
        // the string.
        if ((style == CurrencyFormattingStyle.TICKER || style == CurrencyFormattingStyle.NAME) &&
            it.contains(symbols.currencySymbol)) {
            it.replace(
                symbols.currencySymbol,
                "${symbols.currencySymbol} ",
            )
        } else {
            it
        }
    }

    formatted = when (sign) {
        CurrencySignFormatting.BOTH -> "+ $formatted"
        // The prefix is added whatever the sign of amount.
        CurrencySignFormatting.NEGATIVE -> "- $formatted"
        CurrencySignFormatting.NONE -> formatted
    }

    return formatted.trim()
}

enum class CurrencyFormattingStyle { SYMBOL, TICKER, NAME, NONE }

/** The sign put before the amount: "+ ", "- " or none. */
enum class CurrencySignFormatting { BOTH, NEGATIVE, NONE }
