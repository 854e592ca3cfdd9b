/*
 * Draws a row of story progress bars and plays them one after another. Bars before the current
 * index read full, bars after it read empty, and the current bar reads the shared Animatable's
 * value. A LaunchedEffect keyed on autoplay and initialIndex runs the playback loop, filling the
 * current bar and then moving the index forward. Pausing stops the animation but keeps its value,
 * so resuming tweens only what is left.
 */
package com.webank.common_ui_compose.ui.simplestories.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun LinearIndicator(
    modifier: Modifier = Modifier,
    storyCount: Int,
    initialIndex: Int,
    spacing: Dp,
    backgroundColor: Color,
    color: Color,
    durationMillis: Long,
    autoplay: Boolean,
    onEveryStoryChange: (index: Int) -> Unit,
    onComplete: () -> Unit,
) {
    // Keyed on initialIndex, so passing a new initial index recreates this state and drops any
    // position reached by autoplay.
    val currentIndex = remember(initialIndex) {
        mutableStateOf(initialIndex)
    }

    // Shared by every bar but read only by the current one, and reset together with the index when
    // initialIndex changes.
    val animation = remember(initialIndex) { Animatable(0f) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With storyCount 3 and current index 1, the bars show 1f, animation.value and 0f.
        repeat(storyCount) { index ->
            val progress = when (index) {
                currentIndex.value -> animation.value
                else -> when {
                    index > currentIndex.value -> 0f
                    else -> 1f
                }
            }
            // Padding on every side of an empty Spacer makes it 2 × spacing wide, and one comes
            // before each bar, including the first.
            Spacer(
                modifier = Modifier.padding(spacing)
            )
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 5.dp)
                    .height(2.dp)
                    .clip(RoundedCornerShape(12.dp)),
                color = color,
                backgroundColor = backgroundColor
            )
        }
    }

    LaunchedEffect(autoplay, initialIndex) {
        if (!autoplay) {
            // The value is kept, so when autoplay turns on again the effect restarts and continues
            // from the current index and value.
            animation.stop()
            return@LaunchedEffect
        }

        // Runs storyCount - currentIndex times; with progress 0.4 and 5000 ms, the remaining tween
        // lasts 3000 ms.
        for (page in currentIndex.value until storyCount) {
            // Animate only the remaining part of the current story's progress
            animation.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = ((1 - animation.value) * durationMillis).toInt(),
                    delayMillis = 0,
                    easing = LinearEasing
                )
            )

            // A next story exists only when the index is below storyCount - 1. On the last story
            // onComplete runs and its bar stays full.
            if (currentIndex.value + 1 <= storyCount - 1) {
                // The reset comes before the index change so the newly current bar starts at 0
                // instead of showing the 1f just reached.
                animation.snapTo(0f)
                currentIndex.value += 1
                onEveryStoryChange(currentIndex.value)
            } else {
                onComplete()
            }
        }
    }

}
