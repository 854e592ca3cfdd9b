/*
 * Builds one FontFamily from bundled font files and defines SpanStyle presets for styled text runs
 * at 12, 14 and 24 sp. Styles that use family get the font file matching their weight. The two
 * caption styles use the platform default family instead. Styles with no color inherit it from the
 * enclosing text.
 */
package com.webank.common_ui_compose.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bforbank.android.R

// Poppins for the regular weights, Standfor for bold
private val family = FontFamily(
    Font(R.font.poppins_400, FontWeight.Normal),
    Font(R.font.poppins_500, FontWeight.Medium),
    Font(R.font.poppins_600, FontWeight.SemiBold),
    Font(R.font.standfor_700, FontWeight.Bold)
)



val regularTextStyle = SpanStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal
    , fontFamily = family
)
/**
 * FontWeight.Bold selects the standfor_700 entry of family.
 */
val boldAccentStyle = SpanStyle(
    color = paletteColor2,
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = family
)
/**
 * Medium weight here applies to FontFamily.Default, so poppins_500 is not used.
 */
val mediumCaptionStyle = SpanStyle(
    color = paletteColor10,
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily.Default
)
val boldCaptionStyle = SpanStyle(
    color = paletteColor2,
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamily.Default
)
/**
 * With no colour set, this heading keeps the surrounding text colour, unlike accentHeadingStyle.
 */
val boldHeadingStyle = SpanStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = family
)
val accentHeadingStyle = SpanStyle(
    color = paletteColor10,
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = family
)
