package com.webank.design_system.component.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.webank.design_system.foundation.BFBTheme

/**
 * IconText is a component that displays text along with icons on either side.
 * This component allows customization of the text, its color, style, and icons.
 * It also supports an interactive mode with an onClick callback.
 *
 * @sample com.webank.design_system.component.text.IconTextWithLeadingIconPreview
 * @param text The text to display.
 * @param modifier The modifier to apply to the component.
 * @param leadingIcon An optional composable for an icon at the start.
 * @param trailingIcon An optional composable for an icon at the end.
 * @param color The color of the text.
 * @param style The [TextStyle] to be applied to the [text].
 * @param onClick An optional callback for interaction.
 */
@Composable
fun IconText(
    text: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier comes first, so the theme padding sits inside it and the padded area
    // is part of the tap target.
    Box(
        modifier = modifier
            .padding(vertical = BFBTheme.spacing.verticalPadding)

            // Clickable without a ripple indication
            .composed {
                // remember keeps one interaction source across recompositions of this modifier.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // The clickable is attached even when onClick is null, and a tap then does
                    // nothing.
                    onClick?.invoke()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // CenterVertically keeps icons and text aligned when their heights differ.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons and text sit side by side with no spacing, and a null icon takes no room.
            leadingIcon?.invoke()

            // With Color.Unspecified, Text uses the style's color.
            Text(
                text = text,
                color = color,
                style = style,
            )

            trailingIcon?.invoke()
        }
    }
}
