package com.webank.design_system.component.accountWallet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import com.webank.design_system.foundation.BFBTheme

@Composable
fun SpannedAmount(amount: String, color: Color, align : TextAlign){

    // Either '.' or ',' splits the integer part from the cents. A whole amount, with neither,
    // shows 00 cents. Any third part is ignored.
    val amountArray = amount.split('.', ',')
    val amountInteger = amountArray[0].filterNot { it.isWhitespace() }.let { rawPart ->
        val sign = if (rawPart.startsWith('-')) "-" else ""
        val integerPart = rawPart.removePrefix("-")
        if (integerPart.length > 3) {
            // Insert a space after every group of three digits, counting from the right. Digit
            // counts that are a multiple of three gain a leading space, so "123456" becomes
            // " 123 456"; trimming drops it before the sign goes in front.
            sign + integerPart.reversed()
                .mapIndexed { index, digit -> if ((index + 1) % 3 == 0) "$digit " else digit }
                .joinToString("")
                .reversed()
                .trim()
        } else {
            rawPart
        }
    }

    val amountSpanned = buildAnnotatedString {
        append(amountInteger)
        append(",")
        withStyle(style = SpanStyle(fontSize = 0.7.em)) {
            append(amountArray.getOrElse(1) { "00" })
            append(" €")
        }
    }

    Text(
        text = amountSpanned,
        style = BFBTheme.typography.body1,
        color = color,
        textAlign = align,
    )

}
