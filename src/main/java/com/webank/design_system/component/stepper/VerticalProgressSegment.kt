/*
 * Draws one vertical progress segment: a rounded track of fixed width that fills the available
 * height, with an inner bar filled from the top to a share set by the element state. The active
 * flag picks the colour family for both parts: the track uses that colour with the theme's track
 * alpha, and the fill uses it unchanged. A preview shows the Inactive, Active and Completed
 * segments in a row.
 */
package com.webank.design_system.component.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.progressBar.ElementState
import com.webank.design_system.foundation.BFBTheme

@Composable
fun VerticalProgressBarSegment(
    segmentState: ElementState,
    active: Boolean = false,
) {
    val cornerRadius = BFBTheme.radius.segment
    // The track takes the fill's hue at a theme alpha, so the filled part stands out on the same
    // colour.
    val backgroundColor = if (active) {
        BFBTheme.colors.progressActive.copy(alpha = BFBTheme.alpha.activeTrack)
    } else {
        BFBTheme.colors.progressInactive.copy(alpha = BFBTheme.alpha.inactiveTrack)
    }
    val activeColor = if (active) BFBTheme.colors.progressActive else BFBTheme.colors.progressInactive
    // Share of the segment's height that is filled for the given state
    val heightFraction = when (segmentState) {
        ElementState.Inactive -> 0.0f
        // Selected is drawn the same as Active; both fill half the track.
        ElementState.Active, ElementState.Selected -> 0.5f
        ElementState.Completed -> 1.0f
    }

    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            Modifier
                .width(BFBTheme.dimens.progressSegmentWidth)
                .background(backgroundColor, RoundedCornerShape(cornerRadius))
                .fillMaxHeight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The parent column arranges from the top, so the fill grows down from the top edge:
            // Active covers the upper 50% of the track, and Inactive at 0.0f has zero height.
            Box(
                Modifier
                    .fillMaxHeight(heightFraction)
                    .fillMaxWidth(1.0f)
                    .background(activeColor, RoundedCornerShape(cornerRadius)),
            )
        }
    }
}

@Composable
@Preview
fun VerticalProgressBarSegmentPreview() {
    Row(
        Modifier.padding(BFBTheme.dimens.contentPadding),
        Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // These calls leave active at its default of false, so all three use the inactive colours
        // and differ only in fill height.
        VerticalProgressBarSegment(ElementState.Inactive)
        VerticalProgressBarSegment(ElementState.Active)
        VerticalProgressBarSegment(ElementState.Completed)
    }
}
