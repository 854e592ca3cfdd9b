/*
 * Renders a full-width rounded row that holds an optional icon followed by a TitleAndSubline
 * block, with all of its behaviour set by a FeedMessageState. The state is mapped three times: to
 * a click modifier, to a background colour and to the matching TitleAndSublineState, so all three
 * always switch together. Two previews render the inactive and disabled variants with empty icons
 * and no-op clicks.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

@Composable
fun FeedMessage(
    modifier: Modifier = Modifier,
    feedMessageState: FeedMessageState,
    titleText: String,
    sublineText: String? = "",
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Each branch wraps clickable in composed so that the remembered interaction source belongs to
    // each use of the modifier. This when is an expression over the enum, so it must cover every
    // value, and a new state needs a branch here and in both maps below.
    val clickableModifier = when (feedMessageState) {
        FeedMessageState.INACTIVE -> {
            // Read once in this composable and captured by the composed block below.
            val rippleColor = BFBTheme.colors.ripple
            Modifier.composed {
                // The ripple is bounded, and clip is applied before this modifier in the Row
                // chain, so the ripple follows the rounded corners.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        color = rippleColor
                    ),
                    onClick = { onClick() }
                )
            }
        }
        // Disabled messages swallow clicks without showing a ripple
        FeedMessageState.DISABLED -> Modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { }
            )
        }
    }
    val backgroundColor = when (feedMessageState) {
        FeedMessageState.INACTIVE -> BFBTheme.colors.background
        // Disabled keeps the same background colour but replaces its alpha with the theme's
        // disabled value.
        FeedMessageState.DISABLED -> BFBTheme.colors.background.copy(alpha = BFBTheme.alpha.disabled)
    }
    val titleState = when (feedMessageState) {
        FeedMessageState.INACTIVE -> TitleAndSublineState.INACTIVE
        FeedMessageState.DISABLED -> TitleAndSublineState.DISABLED
    }
    // Modifier order matters here. Clip comes before clickable and background, so both the ripple
    // and the fill take the rounded shape. Padding comes last, so the touch area and the fill
    // include the padded space.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(BFBTheme.radius.corner))
            .then(clickableModifier)
            .background(color = backgroundColor)
            .padding(
                horizontal = BFBTheme.spacing.horizontal,
                vertical = BFBTheme.spacing.vertical
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon adds nothing to the row, so only the title block's own horizontal padding
        // separates the text from the row edge.
        icon?.let {
            it()
        }
        // A null subline reaches the title block as an empty string.
        TitleAndSubline(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.horizontal
            ),
            titleText = titleText,
            sublineText = sublineText.orEmpty(),
            titleAndSublineState = titleState,
        )
    }
}

@ComponentPreview
@Composable
fun FeedMessagePreview() {
    // The empty icon lambda is still invoked but draws nothing.
    FeedMessage(
        modifier = Modifier.padding(BFBTheme.spacing.horizontal),
        feedMessageState = FeedMessageState.INACTIVE,
        titleText = "Title L",
        sublineText = "Sub L",
        icon = {},
        onClick = {}
    )
}
@ComponentPreview
@Composable
fun FeedMessageDisabledPreview() {
    // Same content as FeedMessagePreview in the DISABLED state, showing the faded background and
    // clicks that show no ripple.
    FeedMessage(
        modifier = Modifier.padding(BFBTheme.spacing.horizontal),
        feedMessageState = FeedMessageState.DISABLED,
        titleText = "Title L",
        sublineText = "Sub L",
        icon = {},
        onClick = {}
    )
}
