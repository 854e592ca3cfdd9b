/*
 * Stand-in for the XS2A bank-transfer wizard (not served here): only the members the identity SDK
 * and the wizard files in the tree use.
 */
package com.daltelor.xs2awizard.components.theme.interop

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A colour given as an ARGB int. */
class XS2AColor(argb: Int) {
    val value: Color = Color(argb)
}

/** A shape given by its corner size in dp. */
class XS2AShape(size: Int, type: ShapeType) {
    enum class ShapeType { ROUNDED, CUT }

    val value: Shape = if (type == ShapeType.CUT) CutCornerShape(size.dp) else RoundedCornerShape(size.dp)
}

enum class XS2AAlignmentHorizontal { START, CENTER_HORIZONTALLY, END }
