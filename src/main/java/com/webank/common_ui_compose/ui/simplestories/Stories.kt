/*
 * Shows a full-screen story viewer that displays one drawable from listOfImages at a time, with a
 * progress indicator laid over the top. Two pieces of remembered state connect the parts:
 * pageIndex picks the image, and isTouched pauses the indicator. Taps on the left or right half of
 * the screen move pageIndex back or forward, kept within range. The indicator can also set
 * pageIndex through its callback, and it alone triggers onComplete.
 */
package com.webank.common_ui_compose.ui.simplestories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.ui.simplestories.components.LinearIndicator

/**
 * listOfImages must not be empty, because listOfImages[pageIndex] reads index 0 on the first
 * composition; size is passed to the indicator as the spacing between its segments.
 */
@Composable
fun Stories(
    listOfImages: List<Int>,
    size: Dp = 2.dp,
    activeColor: Color = Color.LightGray,
    inActiveColor: Color = Color.White,
    gradient: List<Color> = listOf(Color.Black, Color.Cyan),
    duration: Long = 5L,
    onComplete: () -> Unit
) {
    val numStories = listOfImages.size
    // duration is in seconds and is converted to milliseconds, so the default 5 becomes 5000 ms
    // per story.
    val durationMills = duration * 1000
    // Both the Image painter and the indicator's initialIndex read this value, so either a tap or
    // the indicator's callback recomposes the screen with the new page.
    var pageIndex by remember {
        mutableStateOf(0)
    }
    // Stays true while a finger is held down; it reaches the indicator as autoplay = !isTouched,
    // which stops progress during a press.
    var isTouched by remember {
        mutableStateOf(false)
    }

    // BoxWithConstraints supplies the constraints.maxWidth that onTap uses to split the screen
    // into halves; both it and the tap x are in pixels.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {

        Image(
            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        try {
                            isTouched = true
                            // Suspends until the finger lifts or the gesture is cancelled, so the
                            // pause lasts exactly as long as the press.
                            tryAwaitRelease()
                        } finally {
                            // Runs on both release and cancellation, so the indicator never stays
                            // paused after a cancelled press.
                            isTouched = false
                        }
                    }, onTap = {
                        val offset = it.x
                        val maxWidth = constraints.maxWidth

                        if (offset < maxWidth / 2) {
                            // A tap left of centre goes back one page. For example, with maxWidth
                            // 1080, a tap at x = 300 is below 540, so page 2 becomes 1, and page 0
                            // stays 0.
                            pageIndex = when {
                                pageIndex > 0 -> pageIndex - 1
                                pageIndex == 0 -> {
                                    // If the user is at the first stories
                                    0
                                }

                                else -> 0
                            }
                        } else {
                            // A tap on the right half advances the page. With 3 stories, page 2
                            // stays 2, and tapping the last page does not call onComplete.
                            pageIndex = when {
                                pageIndex < numStories - 1 -> pageIndex + 1
                                pageIndex == numStories - 1 -> {
                                    // If the user is browsing the last page
                                    // they won't hit next anymore
                                    numStories - 1
                                }

                                else -> numStories - 1
                            }
                        }
                        // reset touch state
                        isTouched = false
                    })
            },
            painter = painterResource(id = listOfImages[pageIndex]),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Declared after the Image, so it is drawn on top of it; the gradient ends at an infinite
        // y offset, so its colours run vertically down the row.
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        colors = gradient,
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                        tileMode = TileMode.Clamp
                    )
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The indicator can also change the page through onEveryStoryChange, and it pauses
            // while the story is pressed.
            LinearIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                storyCount = numStories,
                initialIndex = pageIndex,
                spacing = size,
                color = activeColor,
                backgroundColor = inActiveColor,
                durationMillis = durationMills,
                autoplay = !isTouched,
                onEveryStoryChange = {
                    pageIndex = it
                },
                onComplete = onComplete

            )
        }
    }
}
