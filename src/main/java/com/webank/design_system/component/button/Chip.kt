package com.webank.design_system.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.webank.design_system.component.ComponentNoBackgroundColorPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * A selectable chip showing a text label.
 *
 * The appearance of the Chip is determined by the colour settings of the [BFBTheme.colors]. It always
 * has a border in the primary colour; when selected it is filled with the primary colour.
 *
 * @param modifier Modifier to be applied to the Chip.
 * @param label The text on the Chip.
 * @param onSelectionChanged Called with `true` when the chip is clicked while it is not selected.
 * @param selected Whether the chip is selected.
 * @param borderWidth Width of the chip's border.
 * @param cornerRadius Radius of the chip's rounded corners.
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    label: String,
    onSelectionChanged: (Boolean) -> Unit,
    selected: Boolean,
    borderWidth: Dp = BFBTheme.borders.width,
    cornerRadius: Dp = BFBTheme.dimens.radius
) {
    // Unselected chips get a transparent container so only the border and text mark them against
    // whatever background they sit on.
    val ContainerColor = if (selected) ButtonDefaults.buttonColors(
        backgroundColor = BFBTheme.colors.primary
    )
    else ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent
    )

    // Text colour flips with the fill: onPrimary on the primary fill, primary on the transparent
    // one.
    val textColor = if (selected) BFBTheme.colors.onPrimary
    else BFBTheme.colors.primary

    // The border is primary in both states, so an unselected chip is still outlined.
    val border = BorderStroke(borderWidth, BFBTheme.colors.primary)
    val shape = RoundedCornerShape(cornerRadius)

    // A click on a selected chip does nothing, so the callback only ever receives true and
    // deselecting is up to the caller. Keying on both values keeps the lambda from holding a stale
    // selection.
    val onClick = remember(selected, onSelectionChanged) { { if (!selected) onSelectionChanged(true) } }

    // With elevation null the button casts no shadow, so it stays flat like the outline.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        shape = shape,
        border = border,

        colors = ContainerColor
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.padding),
            color = textColor,
            style = BFBTheme.typography.body
        )
    }
}

@ComponentNoBackgroundColorPreview
@Composable
fun AccountDetailButtonPreview() {
    BFBTheme {
        // Nothing writes this state, so the preview only shows the unselected chip.
        val selected by remember { mutableStateOf(false) }
        Row {
            Chip(
                label = "公积金联名卡",
                onSelectionChanged = {},
                selected = selected,
                modifier = Modifier.padding(start = 20.dp)
            )
        }
    }
}
