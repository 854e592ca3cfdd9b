/*
 * Renders CoverDefaultContent in the IDE preview with sample values, so the cover layout can be
 * checked without running the app. It wraps the content in a full-size box painted with the theme
 * background, as a host screen would.
 */
package com.webank.ui.acquisition.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.foundation.BFBTheme

@Composable
@Preview
@Suppress("FunctionNaming")
fun CoverDefaultContentPreview() {
    // padding with one value insets all four sides, and CoverDefaultContent adds its own
    // horizontal padding on top, so the sides end up inset twice.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background, shape = RectangleShape)
            .padding(Layout.getHorizontalPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // Step 1 and the empty click handler are sample inputs, so pressing the button in an
        // interactive preview does nothing.
        CoverDefaultContent(
            step = 1,
            titleRes = R.string.registration_cover_title,
            subtitleRes = R.string.registration_cover_sub_title,
            animationRes = BFBTheme.animations.coverAnimation,
            onClick = {

            }
        )
    }
}
