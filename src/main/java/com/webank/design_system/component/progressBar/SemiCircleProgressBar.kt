/*
 * Draws a half-circle progress gauge on a Compose Canvas. A theme colour is picked from the type,
 * then that one colour paints both a faded full-length track and a solid arc whose sweep grows
 * with progress. Preview functions follow, one per type.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import androidx.compose.ui.unit.dp

/**
 * 半圆进度条组件
 *
 * @param size 指定大小
 * @param type 类型
 * @param progress 进度 (0 - 1.0f)
 */
@Composable
fun SemiCircleProgressBar(
    size: Dp = 200.dp,
    type: SemiCircleProgressBarType = SemiCircleProgressBarType.SUCCESS,
    progress: Float = 1.0f
) {
    val colors = BFBTheme.colors
    // SUCCESS and any type not listed here fall through to else and use the success colour.
    val color = when (type) {
        SemiCircleProgressBarType.ERROR -> colors.errorIcon
        SemiCircleProgressBarType.INFO -> colors.info
        SemiCircleProgressBarType.WARNING -> colors.warning
        else -> colors.success
    }
    // Turns progress into sweep degrees with no clamping. For example, 0.6 gives 108°, 1.0 gives
    // the full 180°, and values outside 0..1 give sweeps below zero or past the half circle.
    val degree = 180f * progress
    // Both arcs fill the square left after padding. They start at 180°, the left side, and sweep
    // clockwise over the top. The stroke width of 26 is in pixels, not dp.
    Canvas(
        modifier = Modifier
            .size(size)
            .padding(BFBTheme.spacing.arcPadding),
    ) {
        // Faded track over the whole half circle
        drawArc(
            brush = SolidColor(color),
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            alpha = 0.2f,
            style = Stroke(
                width = 26.0f,
                cap = StrokeCap.Round
            )
        )

        // Progress part of the arc
        drawArc(
            brush = SolidColor(color),
            startAngle = 180f,
            sweepAngle = degree,
            useCenter = false,
            style = Stroke(
                width = 26.0f,
                cap = StrokeCap.Round
            )
        )
    }
}

/**
 * Each preview pairs a type with a different fill; this one keeps the default full progress.
 */
@ComponentPreview
@Composable
fun SuccessSemiCircleProgressBarPreview() {
    SemiCircleProgressBar(type = SemiCircleProgressBarType.SUCCESS)
}

@ComponentPreview
@Composable
fun WarningSemiCircleProgressBarPreview() {
    SemiCircleProgressBar(progress = 0.9f, type = SemiCircleProgressBarType.WARNING)
}

@ComponentPreview
@Composable
fun ErrorSemiCircleProgressBarPreview() {
    SemiCircleProgressBar(progress = 0.6f, type = SemiCircleProgressBarType.ERROR)
}

@ComponentPreview
@Composable
fun InfoSemiCircleProgressBarPreview() {
    SemiCircleProgressBar(progress = 0.3f, type = SemiCircleProgressBarType.INFO)
}
