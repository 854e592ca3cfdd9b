/*
 * Stand-in for the XS2A bank-transfer wizard (not served here): only the members the identity SDK
 * and the wizard files in the tree use.
 */
package com.daltelor.xs2awizard.components.theme

import com.daltelor.xs2awizard.components.theme.interop.XS2AAlignmentHorizontal
import com.daltelor.xs2awizard.components.theme.interop.XS2AColor
import com.daltelor.xs2awizard.components.theme.interop.XS2AShape
import com.daltelor.xs2awizard.components.theme.styles.ButtonStyle
import com.daltelor.xs2awizard.components.theme.styles.LogoVariation
import com.daltelor.xs2awizard.components.theme.styles.PaddingMarginConfiguration
import com.daltelor.xs2awizard.components.theme.styles.ParagraphStyle
import com.daltelor.xs2awizard.components.theme.styles.SizeConstraint
import com.daltelor.xs2awizard.components.theme.styles.TextFieldType

private val WHITE = XS2AColor(0xFFFFFFFF.toInt())
private val DARK = XS2AColor(0xFF1E2329.toInt())
private val TINT = XS2AColor(0xFF1A4B8C.toInt())
private val LIGHT = XS2AColor(0xFFE4E7EB.toInt())

/** The look of the wizard. The wizard fragment makes the theme it gets the current one. */
class XS2ATheme(
    val backgroundColor: XS2AColor = WHITE,
    val sideSheetColor: XS2AColor = WHITE,
    val modalColor: XS2AColor = WHITE,
    val sideSheetIconColor: XS2AColor = DARK,
    val headingColor: XS2AColor = DARK,
    val sideSheetButtonBorderColor: XS2AColor = LIGHT,
    val logoVariation: LogoVariation = LogoVariation.STANDARD,
    val textFieldLabelColor: XS2AColor = DARK,
    val textFieldTextColor: XS2AColor = DARK,
    val textFieldBackgroundColor: XS2AColor = LIGHT,
    val textFieldShape: XS2AShape = XS2AShape(4, XS2AShape.ShapeType.ROUNDED),
    val textFieldType: TextFieldType = TextFieldType.NORMAL,
    val primaryButtonColors: ButtonStyle = ButtonStyle(TINT, WHITE),
    val secondaryButtonColors: ButtonStyle = ButtonStyle(WHITE, TINT),
    val primaryActionButtonColors: ButtonStyle = ButtonStyle(TINT, WHITE),
    val secondaryActionButtonColors: ButtonStyle = ButtonStyle(WHITE, TINT),
    val tertiaryActionButtonColors: ButtonStyle = ButtonStyle(WHITE, TINT),
    val activityCardBorderShape: XS2AShape = XS2AShape(4, XS2AShape.ShapeType.ROUNDED),
    val primarySubmitStyle: SizeConstraint = SizeConstraint.WrapContent,
    val errorParagraphStyle: ParagraphStyle = ParagraphStyle(WHITE, XS2AColor(0xFFC62828.toInt())),
    val primaryXS2ALogoAlignment: XS2AAlignmentHorizontal = XS2AAlignmentHorizontal.START,
    val warningParagraphStyle: ParagraphStyle = ParagraphStyle(WHITE, XS2AColor(0xFFB86E00.toInt())),
    val infoParagraphStyle: ParagraphStyle = ParagraphStyle(WHITE, DARK),
    val primaryXS2ALogoShape: XS2AShape = XS2AShape(0, XS2AShape.ShapeType.ROUNDED),
    val contentPadding: PaddingMarginConfiguration = PaddingMarginConfiguration(16),
    val borderPadding: PaddingMarginConfiguration = PaddingMarginConfiguration(0),
    val selectedActivityCardColor: XS2AColor = LIGHT,
    val malloryTitleColor: XS2AColor = DARK,
    val malloryCardColor: XS2AColor = WHITE,
    val malloryCaretColor: XS2AColor = DARK,
    val malloryTextColor: XS2AColor = DARK,
    val mallorySearchFilterColor: XS2AColor = LIGHT,
    val sideSheetToolbarColor: XS2AColor = WHITE,
    val selectedCheckboxColor: XS2AColor = TINT,
    val tintColor: XS2AColor = primaryButtonColors.backgroundColor,
    val onTintColor: XS2AColor = primaryButtonColors.textColor,
    val textColor: XS2AColor = headingColor,
) {
    companion object {
        @JvmStatic
        var CURRENT: XS2ATheme = XS2ATheme()
    }
}
