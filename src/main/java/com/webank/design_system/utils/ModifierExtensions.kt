/*
 * Offers two modifiers: one paints each shadow in a list as a rounded rectangle behind the
 * content, shifted by its x and y, grown by its spread and optionally blurred; the other pads a
 * measured badge horizontally and keeps it at least as wide as it is tall, centring the content.
 */
package com.webank.design_system.utils

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shadows are painted in list order, so later ones cover earlier ones; the elements of the extra
 * modifier come before the drawing in the chain.
 */
fun Modifier.advancedShadow(shadowList: List<Shadow>, radius: Dp = 0.dp, modifier: Modifier = Modifier): Modifier {
    return this.then(
        modifier.drawBehind {
            drawIntoCanvas {
                shadowList.forEach { shadow ->
                    val paint = Paint()
                    val frameworkPaint = paint.asFrameworkPaint()
                    // Example at density 1 with spread 2 and x 4: left is -2 + 4 = 2 and right is
                    // width + 6.
                    val leftPixel = (0f - shadow.spread.dp.toPx()) + shadow.x.dp.toPx()
                    val topPixel = (0f - shadow.spread.dp.toPx()) + shadow.y.dp.toPx()
                    val rightPixel = size.width + shadow.spread.dp.toPx() + shadow.x.dp.toPx()
                    val bottomPixel = size.height + shadow.spread.dp.toPx() + shadow.y.dp.toPx()

                    // A blur of 0 leaves no mask filter, which gives a hard edge.
                    if (shadow.blur != 0) {
                        frameworkPaint.maskFilter = (BlurMaskFilter(
                            shadow.blur.dp.toPx(),
                            BlurMaskFilter.Blur.NORMAL
                        ))
                    }
                    frameworkPaint.color = shadow.color.toArgb()

                    it.drawRoundRect(
                        left = leftPixel,
                        top = topPixel,
                        right = rightPixel,
                        bottom = bottomPixel,
                        radiusX = radius.toPx(),
                        radiusY = radius.toPx(),
                        paint = paint
                    )
                }
            }
        }
    )
}

fun Modifier.badgeLayout(): Modifier = layout { measurable, constraints ->
    // Measure the composable
    val placeable = measurable.measure(constraints)

    // Horizontal padding of a quarter of the height
    val horizontalPadding = placeable.height / 4

    // Update placeable width to include the padding
    val newWidth = placeable.width + horizontalPadding
    val newHeight = placeable.height

    // Example: a 20x16 child gets padding 4, width 24 and offset 2; an 8x16 child would be 12
    // wide, so the width becomes 16 and the offset 4.
    val layoutWidth = if (newWidth > newHeight) newWidth else newHeight
    val layoutHeight = newHeight

    layout(layoutWidth, layoutHeight) {
        // Calculate horizontal offset for centering when expanded
        val horizontalOffset = (layoutWidth - placeable.width) / 2

        placeable.placeRelative(x = horizontalOffset, y = 0)
    }
}
