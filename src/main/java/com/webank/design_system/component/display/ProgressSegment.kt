/*
 * Draws a determinate horizontal progress bar by handing a fill fraction, modifier and color
 * straight to the Material LinearProgressIndicator, with the color defaulting to the theme's
 * progress indicator color; a preview shows one half filled.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

@Composable
fun ProgressSegment(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = BFBTheme.colors.progressIndicator()
){
    // The progress value is passed on unchanged, so 0f draws an empty track and 1f a full one.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier,
        color = color
    )
}

@Composable
@Preview
fun ProgressSegmentPreview(){
    Column(
        modifier = Modifier.padding(BFBTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(top = 100.dp))
        ProgressSegment(progress = .5f)
    }
}
