/*
 * Draws animated shimmer placeholders in the app's primary colour. shimmerSkeleton copies the
 * library's default shimmer theme and changes its timing, tilt, band width and colours. It
 * provides that theme through LocalShimmerTheme, then clips a Box to the given shape before adding
 * the shimmer. textShimmerSkeleton reuses it around an empty Text, so the text style and modifier
 * set the placeholder's size.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.shimmer
import com.webank.design_system.foundation.BFBTheme

/**
 * Caller content is drawn inside the clipped, shimmering box, so the content's own size and colour
 * decide what the highlight sweeps over.
 */
@Composable
fun shimmerSkeleton(
    modifier: Modifier = Modifier,
    shape: Shape,
    backgroundBox: @Composable () -> Unit
) {
    // Each cycle waits 200 ms, then sweeps linearly for 1300 ms, so a pass starts every 1.5 s;
    // alpha goes 0 → 0.2 → 0, giving a soft band 120 dp wide, tilted 25 degrees.
    val shimmerTheme = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1300,
                delayMillis = 200,
                easing = LinearEasing,
            )
        ),
        blendMode = BlendMode.Modulate,
        rotation = 25.0f,
        shaderColors =
            listOf(
                BFBTheme.colors.primary.copy(alpha = 0.0f),
                BFBTheme.colors.primary.copy(alpha = 0.2f),
                BFBTheme.colors.primary.copy(alpha = 0.0f)
            ),
        shaderColorStops = null,
        shimmerWidth = 120.dp
    )

    // shimmer() reads its theme from LocalShimmerTheme, so the custom theme must be provided
    // around the Box to take effect.
    CompositionLocalProvider(LocalShimmerTheme provides shimmerTheme) {
        // Clipping comes before shimmer so the moving band is cut to the shape.
        Box(
            modifier
                .clip(shape)
                .shimmer()
        )
        {
            backgroundBox.invoke()
        }
    }
}

@Composable
fun textShimmerSkeleton(
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier,
    shape: Shape,
) {
    shimmerSkeleton(
        modifier = modifier,
        shape = shape
    ) {
        // The empty string draws no glyphs but still takes height from the style, and the
        // surface-coloured background fills the shape for the shimmer to pass over.
        Text(
            text = "",
            Modifier
                .fillMaxHeight(1f)
                .background(BFBTheme.colors.surface(), shape),
            style = style
        )
    }
}
