/*
 * Renders a monetary amount string through SpannedText, giving the whole text the theme amount
 * style and passing the part from the first decimal separator onward as a highlight in the
 * amountDecimals style. A preview shows the bold variant.
 */
package com.webank.design_system.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.foundation.BFBTheme

@Composable
fun AmountText(
    modifier: Modifier,
    amount: String,
    textAlign: TextAlign = TextAlign.Start,
    isBold: Boolean = false,
) {
    // The part from the decimal separator on gets its own span style
    val spannableText = if(amount.contains('.')) {
        // A dot is checked before a comma, so "1,234.56" highlights ".56", and "12.50 €"
        // highlights ".50 €" with the currency included.
        arrayOf(amount.substring(amount.indexOf('.'), amount.length))
    } else if (amount.contains(',')) {
        arrayOf(amount.substring(amount.indexOf(','), amount.length))
    } else null
    val spanStyle = BFBTheme.typography.amountDecimals.toSpanStyle()
    val textStyle = BFBTheme.typography.amount.toSpanStyle()
    // Bold changes only the main style, while the highlighted decimals keep the unchanged
    // amountDecimals style.
    SpannedText(
        modifier = modifier,
        text = amount,
        textStyle = if (isBold) textStyle.copy(fontWeight = FontWeight.Bold) else textStyle,
        highlights = spannableText,
        highlightStyle = spanStyle,
        textAlign = textAlign,
    )
}

@Composable
private fun AmountSpannedTextPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // "1550 €" has no separator, so highlights is null and no part gets the decimals style.
        AmountText(
            modifier = Modifier.fillMaxWidth(),
            amount = "1550 €",
            isBold = true
        )
    }
}
