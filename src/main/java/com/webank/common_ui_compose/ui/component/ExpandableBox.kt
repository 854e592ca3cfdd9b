/*
 * Shows a header row with a rotating arrow and reveals the content passed in below it when
 * toggled. One remembered boolean drives everything. Tapping the row or the arrow flips it, the
 * arrow turns toward 180 or 0 degrees to match, and the content is composed only while the boolean
 * is true. The outer box animates its size over 300 ms so that expanding and collapsing grow and
 * shrink smoothly.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import com.webank.design_system.foundation.BFBTheme

@Composable
fun ExpandableBox(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // The expanded flag starts collapsed and is remembered only while this composable stays in
    // composition.
    var state by remember { mutableStateOf(false) }
    // Animates the arrow between 0 degrees (down) and 180 degrees (up) whenever the flag changes.
    val rotation by animateFloatAsState(
        targetValue = if (state) 180f else 0f
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(animationSpec = tween(300, easing = LinearOutSlowInEasing)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(BFBTheme.dimens.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                // Toggles the expanded state without a ripple indication
                modifier = Modifier.composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { state = !state }
                    )
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weights of 6 and 1, the header takes six sevenths of the row width and the
                // arrow takes one seventh.
                Box(
                    modifier = Modifier.weight(6f),
                    contentAlignment = Alignment.Center
                ) {
                    header()
                }

                // Flips the same flag as the row, so either target toggles. The rotation turns the
                // down arrow icon.
                IconButton(
                    onClick = { state = !state },
                    modifier = Modifier
                        .weight(1f)
                        .rotate(rotation),
                    content = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null) }
                )
            }

            // When collapsed, the content leaves composition, so any state inside it is dropped on
            // each collapse.
            if (state) {
                content()
            }
        }
    }
}
