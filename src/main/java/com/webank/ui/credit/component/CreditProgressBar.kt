package com.webank.ui.credit.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.webank.common_ui_compose.theme.paletteColor2
import com.webank.design_system.foundation.BFBTheme

/**
 * Draws a ring that fills clockwise from twelve o'clock. Progress is a percentage converted with
 * integer maths, so 33 gives 118°, not 118.8°.
 */
@Composable
fun CreditProgressBar(
    modifier: Modifier = Modifier,
    size: Dp = BFBTheme.dimens.progressBarSize,
    progressColor: Color = paletteColor2,
    trackColor: Color = Color.Transparent,
    strokeWidth: Dp = BFBTheme.dimens.progressBarStrokeWidth,
    progress: Int = 0
) {
    // Inside this block `size` is the Dp parameter and `this.size` is the canvas area in pixels;
    // both describe the same square.
    Canvas(
        modifier = modifier.size(size)
    ) {

        //background circle gradient
        drawCircle(
            brush = Brush.radialGradient(
                listOf(
                    trackColor,
                    trackColor
                ),
                center = Offset(
                    x = this.size.width / 2f,
                    y = this.size.height / 2f
                ),
                radius =this.size.height/2f
            ),
            radius = this.size.height / 2f,
            center = Offset(
                x = this.size.width / 2f,
                y = this.size.height / 2f
            ),
            style = Fill
        )

        //background circle
        drawCircle(
            color = Color.White,
            //radius is reduced by the stroke width
            radius = (size / 2f - strokeWidth).toPx(),
            center = Offset(
                x = this.size.width / 2f,
                y = this.size.height / 2f
            )
        )

        //this will calculate the arc angle on % progress
        val sweepAngleProgress = (progress * 360 / 100).toFloat()
        // The arc's box is inset by half the stroke so the stroke just meets the canvas edge. With
        // size 40dp and stroke 4dp, the box is 36dp wide at 2dp, painting radii 16–20dp, which is
        // the rim the white disc leaves uncovered.
        drawArc(
            color = progressColor,
            //startAngle is to determine where arc stat's angle
            //we start from top so its -90 since for 12'o clock its -90 deg
            startAngle = -90f,
            sweepAngle = sweepAngleProgress,
            //to determine if arc will be merged with a radius line of circle
            //or not
            useCenter = false,//will will not merge into center
            //starting point of arc, offset by half the stroke width
            topLeft = Offset(
                x = (strokeWidth / 2f).toPx(),
                y = (strokeWidth / 2f).toPx()
            ),
            //size of arc
            size = Size(
                //w,h both are same
                width = (size - strokeWidth).toPx(),
                height = (size - strokeWidth).toPx()
            ),
            style = Stroke(
                width = strokeWidth.toPx(),
                cap = StrokeCap.Round
            )
        )

    }
}
