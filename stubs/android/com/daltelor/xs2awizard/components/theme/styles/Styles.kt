/*
 * Stand-in for the XS2A bank-transfer wizard (not served here): only the members the identity SDK
 * and the wizard files in the tree use.
 */
package com.daltelor.xs2awizard.components.theme.styles

import com.daltelor.xs2awizard.components.theme.interop.XS2AColor

class ButtonStyle(val backgroundColor: XS2AColor, val textColor: XS2AColor)

class ParagraphStyle(val backgroundColor: XS2AColor, val textColor: XS2AColor)

class PaddingMarginConfiguration(val all: Int)

enum class LogoVariation { STANDARD, BLACK, WHITE }

enum class TextFieldType { NORMAL, OUTLINED }

sealed class SizeConstraint {
    object FillMaxWidth : SizeConstraint()
    object WrapContent : SizeConstraint()
}
