/*
 * Draws one cell of a step-progress bar. ProgressListItem picks one of four composables based on
 * the StepProgressItemType subtype. Previous markers put a short divider after their icon and next
 * markers put one before it. The selected marker draws its text on top of its icon, and a plain
 * item draws a thin linear progress bar. A marker draws nothing when its icon is null.
 */
package com.webank.common_ui_compose.ui.stepssprogress

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NextItem(type: StepProgressItemType) {

    // Nothing is drawn when iconRes is null. StepProgressNextItem always sets it, so this guard
    // only matters for other subtypes.
    type.iconRes?.let { res ->
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 6dp connector comes before the icon and uses the same color as the track
            // background in ProgressItem.
            Divider(
                color = Color(0x3DF2C3FA),
                thickness = 2.dp,
                modifier = Modifier.width(6.dp),
            )

            val image: Painter = painterResource(res)

            Image(
                painter = image,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    }

}

@Composable
fun PreviousItem(type: StepProgressItemType) {
    type.iconRes?.let { res ->
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val image: Painter = painterResource(res)

            Image(
                painter = image,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            // The 8dp connector comes after the icon and uses the same color ProgressItem uses for
            // filled progress.
            Divider(
                color = Color(0xFFF2C3F0),
                thickness = 2.dp,
                modifier = Modifier.width(8.dp),
            )

        }
    }
}

@Composable
fun ProgressItem(item: StepProgressItemType.StepProgressItem) {

    // progress is the filled fraction taken from progressValue, so 0.5f fills half the bar. The
    // 2dp height matches the divider thickness.
    LinearProgressIndicator(
        progress = item.progress,
        color = Color(0xFFF2C3F0),
        backgroundColor = Color(0x3DF2C3FA),
        modifier = Modifier.height(2.dp),
    )
}

@Composable
fun ProgressListItem(stepProgressItemType: StepProgressItemType) {
    // The singleton objects are matched by equality and the data classes by type check. Each of
    // the four subclasses reaches exactly one branch.
    when {
        stepProgressItemType == StepProgressItemType.StepProgressNextItem -> {
            NextItem(type = stepProgressItemType)
        }
        stepProgressItemType == StepProgressItemType.StepProgressPreviousItem -> {
            PreviousItem(type = stepProgressItemType)
        }
        stepProgressItemType is StepProgressItemType.StepProgressSelectedItem -> {
            SelectedItem(type = stepProgressItemType)
        }
        stepProgressItemType is StepProgressItemType.StepProgressItem -> {
            ProgressItem(item = stepProgressItemType)
        }
    }
}

@Composable
fun SelectedItem(type: StepProgressItemType) {

    // Both iconRes and text must be non-null, or nothing is drawn. StepProgressSelectedItem
    // supplies its position as the text.
    type.iconRes?.let { iconResId ->
        type.text?.let { text ->
            Box(
                contentAlignment = Alignment.Center,
            ) {
                val image: Painter = painterResource(iconResId)
                Image(
                    painter = image,
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
