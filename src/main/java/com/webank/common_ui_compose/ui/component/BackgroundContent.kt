/*
 * Draws an empty full-width block whose height comes from a BackgroundHeight value, shaped by
 * Shapes.bottomRoundedShape and filled with a theme color by default; the previews render it at
 * the BIG, MEDIUM and SMALL heights.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.webank.common_ui_compose.ui.Shapes
import com.webank.design_system.foundation.BFBTheme

/**
 * Height defaults to BIG and color to the theme background; height.size supplies the value passed
 * to the height modifier.
 */
@Composable
fun BackgroundContent(
    modifier: Modifier = Modifier,
    height: BackgroundHeight = BackgroundHeight.BIG,
    color: Color = BFBTheme.colors.background,
) {
    // The box has no content, so its size depends only on fillMaxWidth and the fixed height,
    // applied after the caller's modifier.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height.size)
            .background(
                color,
                shape = Shapes.bottomRoundedShape
            )
    )
}

@Preview(showBackground = false)
@Composable
private fun BackgroundContentBigPreview() {
    BFBTheme {
            BackgroundContent()
    }
}

@Preview(showBackground = false)
@Composable
private fun BackgroundContentMediumPreview() {
    BFBTheme {
        // This preview also replaces the default color with the theme's neutral color.
        BackgroundContent(height = BackgroundHeight.MEDIUM, color = BFBTheme.colors.neutral)
    }
}

@Preview(showBackground = false)
@Composable
private fun BackgroundContentSmallPreview() {
    BFBTheme (){
        BackgroundContent(height = BackgroundHeight.SMALL)
    }
}
