/*
 * Helpers that turn raw saving values into French display text, plus a shimmer placeholder
 * modifier for loading skeletons. Rates become two-decimal strings, optionally followed by a space
 * and percent sign, and terms counted in half-months become day or month wording.
 */
package com.webank.ui.commun.accountdetail

import android.annotation.SuppressLint
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.webank.design_system.foundation.BFBTheme

// Appends the separator followed by a percent sign.
fun String.appendSeparator(separator: String): String {
    return buildString {
        append(this@appendSeparator)
        append(separator)
        append('%')
    }
}

// The term is counted in half-months.
fun formatTerm(integer: Int?): String =
    integer?.let { p ->
        when (p) {
            // One half-month shows as days; otherwise 5 gives "2 mois et demi" and 4 gives "2
            // mois".
            1 -> "15 jours"
            else -> "${p / 2} mois${if (p % 2 != 0) " et demi" else ""}"
        }
    } ?: ""

@SuppressLint("DefaultLocale")
fun formatRate(d: Double, appendSeparator: Boolean): String {
    // Uses the default locale, so the decimal mark may be a comma; 3.5 gives "3.50", or "3.50 %"
    // with the separator.
    val s = String.format("%.2f", d)
    return if(appendSeparator)
        s.appendSeparator(" ")
    else
        s
}

fun formatRateBoxed(d: Double?) : String =
    d?.let { value ->
        formatRate(value, appendSeparator = true)
    } ?: formatRate(0.0, appendSeparator = true)


fun formatRateText(s: String?, appendSeparator: Boolean) : String =
    s?.let { value ->
        formatRate(if (value.isNotEmpty()) value.toDouble() * 100 else 0.0, appendSeparator)
    } ?: formatRate(0.0, appendSeparator)

/**
 * Same half-month rule as formatTerm, but non-integer text throws NumberFormatException.
 */
fun formatTermText(s: String?): String =
    s?.let { p ->
        when (p) {
            "1" -> "15 jours"
            else -> "${p.toInt() / 2} mois${if (p.toInt() % 2 != 0) " et demi" else ""}"
        }
    } ?: ""

fun Modifier.skeletonPlaceholder(visible: Boolean): Modifier = composed {
    if (visible) {
        placeholder(
            visible = true,
            shape = RoundedCornerShape(BFBTheme.radius.cornerRadius),
            highlight = PlaceholderHighlight.shimmer()
        )
    } else {
        Modifier
    }
}
