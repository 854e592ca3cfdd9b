/*
 * Shows the field's raw numeric text as a euro amount with the currency symbol, while the edited
 * text stays raw and cursor offsets are mapped against the raw text.
 */
package com.webank.common_ui_compose.ui.component.amountfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.core.extensions.formatAmount

/**
 * Displays the raw amount text as a readable EUR currency string.
 */
class AmountVisualTransformation() : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val amountString = try {
            // Empty input stays empty instead of showing a zero amount.
            if (text.text.isNotEmpty()) {
                // Text that doesn't parse, such as "12,5", is formatted as 0.0.
                formatCurrency(
                    text.text.toDoubleOrNull() ?: 0.0,
                    CurrencyManager.findCurrencyModel("EUR"),
                    CurrencyFormattingStyle.SYMBOL
                )
            } else {
                ""
            }
        } catch (e: NumberFormatException) {
            // A NumberFormatException raised while formatting shows a plain formatted zero
            // instead.
            0.0.formatAmount()
        }
        return TransformedText(AnnotatedString(amountString), getAmountFieldOffsetMapping(text))
    }
}
