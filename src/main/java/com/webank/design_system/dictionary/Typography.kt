/*
 * Builds the named text styles as Compose TextStyle values, each combining a font family, weight,
 * size, line height and letter spacing token from the dictionary objects. Every style sets
 * textDecoration to TextDecoration.underline, which here resolves to this package's TextDecoration
 * object rather than Compose's class. The code styles use standForFontFamily and all the others
 * use poppinsFontFamily. Each font size is always paired with the same line height, for example 12
 * with 18, 13 with 19 and 15 with 21, so a new style at an existing size should keep that pairing.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.text.TextStyle
import com.webank.design_system.dictionary.FontFamilies.poppinsFontFamily
import com.webank.design_system.dictionary.FontFamilies.standForFontFamily
import com.webank.design_system.dictionary.FontSize.fontSize11
import com.webank.design_system.dictionary.FontSize.fontSize12
import com.webank.design_system.dictionary.FontSize.fontSize13
import com.webank.design_system.dictionary.FontSize.fontSize15
import com.webank.design_system.dictionary.FontSize.fontSize16
import com.webank.design_system.dictionary.FontSize.fontSize18
import com.webank.design_system.dictionary.FontSize.fontSize22
import com.webank.design_system.dictionary.FontSize.fontSize24
import com.webank.design_system.dictionary.FontSize.fontSize32
import com.webank.design_system.dictionary.FontSize.fontSize8
import com.webank.design_system.dictionary.FontWeight.fontWeightBold
import com.webank.design_system.dictionary.FontWeight.fontWeightMedium
import com.webank.design_system.dictionary.FontWeight.fontWeightRegular
import com.webank.design_system.dictionary.FontWeight.fontWeightSemiBold
import com.webank.design_system.dictionary.LetterSpacing.letterSpacing0Point15
import com.webank.design_system.dictionary.LetterSpacing.letterSpacing0Point2
import com.webank.design_system.dictionary.LetterSpacing.letterSpacing0Point25
import com.webank.design_system.dictionary.LetterSpacing.letterSpacing0Point3
import com.webank.design_system.dictionary.LetterSpacing.letterSpacing0Point4
import com.webank.design_system.dictionary.LineHeight.lineHeight12
import com.webank.design_system.dictionary.LineHeight.lineHeight16
import com.webank.design_system.dictionary.LineHeight.lineHeight18
import com.webank.design_system.dictionary.LineHeight.lineHeight19
import com.webank.design_system.dictionary.LineHeight.lineHeight21
import com.webank.design_system.dictionary.LineHeight.lineHeight28
import com.webank.design_system.dictionary.LineHeight.lineHeight30
import com.webank.design_system.dictionary.LineHeight.lineHeight44

/**
 * The style names do not follow size order, so pick a style by its values rather than its number.
 * Callers adjust a style with TextStyle.copy and do not change the shared value.
 */
object Typography {
    val heading1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightBold,
        fontSize = fontSize18,
        lineHeight = lineHeight21,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    /**
     * heading2 is larger than heading1 and has the same size and line height as code3: 32 over 44.
     */
    val heading2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightBold,
        fontSize = fontSize32,
        lineHeight = lineHeight44,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    /**
     * heading3 and heading5 differ only in weight, SemiBold against Regular, at size 16 with line
     * height 21.
     */
    val heading3 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize16,
        lineHeight = lineHeight21,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    /**
     * heading4 pairs fontSize8 with lineHeight12 and is the only style below size 11.
     */
    val heading4 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightRegular,
        fontSize = fontSize8,
        lineHeight = lineHeight12,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    val heading5 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightRegular,
        fontSize = fontSize16,
        lineHeight = lineHeight21,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    /**
     * subtitle1 and body2 share size 12, line height 18 and the narrower 0.15 spacing, and differ
     * only in weight. overline1 has the same size and weight as subtitle1 but uses 0.2 spacing.
     */
    val subtitle1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize12,
        lineHeight = lineHeight18,
        letterSpacing = letterSpacing0Point15,
        textDecoration = TextDecoration.underline
    )
    /**
     * subtitle2 and label1 hold identical values (SemiBold, 13, 19, 0.2), so editing one does not
     * change the other. body3 is the Regular version.
     */
    val subtitle2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize13,
        lineHeight = lineHeight19,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    /**
     * body1 and body4 differ only in weight, SemiBold against Regular, at size 15 and line height
     * 21.
     */
    val body1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize15,
        lineHeight = lineHeight21,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    val body2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightRegular,
        fontSize = fontSize12,
        lineHeight = lineHeight18,
        letterSpacing = letterSpacing0Point15,
        textDecoration = TextDecoration.underline
    )
    val body3 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightRegular,
        fontSize = fontSize13,
        lineHeight = lineHeight19,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    val body4 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightRegular,
        fontSize = fontSize15,
        lineHeight = lineHeight21,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    /**
     * caption1 and caption2 both use size 11 with line height 16 and differ only in weight,
     * SemiBold against Medium.
     */
    val caption1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize11,
        lineHeight = lineHeight16,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    val caption2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightMedium,
        fontSize = fontSize11,
        lineHeight = lineHeight16,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )

    val overline1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize12,
        lineHeight = lineHeight18,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    /**
     * button1 and label2 hold identical values: SemiBold at 15 over 21 with 0.25 spacing. button2
     * keeps that weight and spacing at 22 over 28.
     */
    val button1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize15,
        lineHeight = lineHeight21,
        letterSpacing = letterSpacing0Point25,
        textDecoration = TextDecoration.underline
    )
    val button2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize22,
        lineHeight = lineHeight28,
        letterSpacing = letterSpacing0Point25,
        textDecoration = TextDecoration.underline
    )
    val label1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize13,
        lineHeight = lineHeight19,
        letterSpacing = letterSpacing0Point2,
        textDecoration = TextDecoration.underline
    )
    val label2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = fontWeightSemiBold,
        fontSize = fontSize15,
        lineHeight = lineHeight21,
        letterSpacing = letterSpacing0Point25,
        textDecoration = TextDecoration.underline
    )
    /**
     * The code styles widen their letter spacing as they grow: 0.3 at size 22, then 0.4 at 24 and
     * 32. code3 is the only Bold one.
     */
    val code1 = TextStyle(
        fontFamily = standForFontFamily,
        fontWeight = fontWeightMedium,
        fontSize = fontSize22,
        lineHeight = lineHeight28,
        letterSpacing = letterSpacing0Point3,
        textDecoration = TextDecoration.underline
    )
    val code2 = TextStyle(
        fontFamily = standForFontFamily,
        fontWeight = fontWeightMedium,
        fontSize = fontSize24,
        lineHeight = lineHeight30,
        letterSpacing = letterSpacing0Point4,
        textDecoration = TextDecoration.underline
    )
    val code3 = TextStyle(
        fontFamily = standForFontFamily,
        fontWeight = fontWeightBold,
        fontSize = fontSize32,
        lineHeight = lineHeight44,
        letterSpacing = letterSpacing0Point4,
        textDecoration = TextDecoration.underline
    )
}
