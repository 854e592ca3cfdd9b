/*
 * Draws a borderless-looking Material button with a transparent fill, an outline, a text label and
 * optional left and right drawable icons. A remembered interaction source is shared with the
 * Button so this code can read the press state. That state, together with `enabled`, picks one
 * colour from each ColorState for the border, the label and the icon tints. The three preview
 * functions render the left-icon, right-icon and no-icon layouts with theme defaults.
 */
package com.webank.design_system.component.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

// Size of the left icon
val ghostButtonHeight = 32.dp

@Composable
fun GhostButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes rightIcon: Int? = null,
    @DrawableRes leftIcon: Int? = null,
    colorState: ColorState = ColorState(),
    borderColorState: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        pressed = BFBTheme.colors.secondary,
        disabled = BFBTheme.colors.primary.copy(alpha = 0.3f)
    ),
    contentColorState: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        pressed = BFBTheme.colors.secondary,
        disabled = BFBTheme.colors.primary.copy(alpha = 0.3f)
    ),
    enabled: Boolean = true,
    borderWidth: Dp = BFBTheme.borders.small,
    cornerRadius: Dp = BFBTheme.radius.medium,
    onClick: () -> Unit
) {
    // Remembered so it survives recomposition, and passed to Button below, so the press state
    // collected here is the button's own touch state.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading `.value` makes this composable recompose each time a press starts or ends, which
    // re-runs the colour choices below.
    val pressed = interactionSource.collectIsPressedAsState().value

    // The border colour comes from borderColorState. A disabled button never shows the pressed colour,
    // because the enabled check runs first.
    val stroke = BorderStroke(
        width = borderWidth,
        color = when {
            !enabled -> borderColorState.disabled
            pressed -> borderColorState.pressed
            else -> borderColorState.active
        }
    )
    // One shape instance serves both the button clip and the outline drawn by `stroke`.
    val shape = RoundedCornerShape(cornerRadius)
    // Both backgrounds are transparent, so only the border and content show in either state; Text
    // and Image set explicit colours, so the default content colour here is not what they display.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = Color.Transparent
    )

    // Text and both icon glyphs share this tint from contentColorState. Disabled takes priority
    // over pressed.
    val iconTintedColor =
        if (!enabled) contentColorState.disabled else if (pressed) contentColorState.pressed else contentColorState.active

    // Unlike the tints above, the icon background has no pressed variant: it only switches between
    // active and disabled.
    val iconBgTintedColor =
        if (!enabled) colorState.disabled else colorState.active

    // `elevation = null` drops the Material shadow, leaving the flat outlined look.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = shape,
        border = stroke,
        colors = colors,
    ) {
        // Modifier order matters: the end padding sits outside the background, so the gap to the
        // text stays untinted. The tinted rounded square is then sized to ghostButtonHeight, and
        // the inner tiny padding insets the glyph inside that 32dp square.
        leftIcon?.let { icon ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = BFBTheme.spacing.small)
                    .background(
                        iconBgTintedColor,
                        RoundedCornerShape(BFBTheme.radius.small)
                    )
                    .size(ghostButtonHeight)
                    .padding(BFBTheme.spacing.tiny),
                colorFilter = ColorFilter.tint(iconTintedColor)
            )
        }
        // Shares iconTintedColor, so the label and glyphs always change colour together.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = BFBTheme.spacing.tiny),
            color = iconTintedColor,
            style = BFBTheme.typography.body,
            textAlign = TextAlign.Center
        )
        // Mirrors the left icon with start padding instead of end padding. It uses a fixed 24.dp
        // square rather than ghostButtonHeight, so the right icon renders smaller than the left
        // one.
        rightIcon?.let { icon ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = BFBTheme.spacing.small)
                    .background(
                        iconBgTintedColor,
                        RoundedCornerShape(BFBTheme.radius.small)
                    )
                    .size(24.dp)
                    .padding(BFBTheme.spacing.tiny),
                colorFilter = ColorFilter.tint(iconTintedColor)
            )
        }
    }
}


/**
 * Relies on the default border and content states, so this preview shows the theme's primary
 * colouring in the active state.
 */
@ComponentPreview
@Composable
fun GhostButtonWithLeftIconPreview() {
    Box(
        modifier = Modifier.padding(BFBTheme.spacing.margin)
    ) {
        GhostButton(
            text = "This is a ghost button test",
            leftIcon = R.drawable.ic_plus,
            onClick = { }
        )
    }
}

/**
 * Same layout with the plus icon after the label instead of before it.
 */
@ComponentPreview
@Composable
fun GhostButtonWithRightIconPreview() {
    Box(modifier = Modifier.padding(BFBTheme.spacing.margin)) {
        GhostButton(
            text = "This is a ghost button test",
            rightIcon = R.drawable.ic_plus,
            onClick = {}
        )
    }
}

/**
 * Shows the label alone, with no icon slots drawn.
 */
@ComponentPreview
@Composable
fun GhostButtonWithoutIconPreview() {
    Box(modifier = Modifier.padding(BFBTheme.spacing.margin)) {
        GhostButton(
            text = "This is a ghost button test",
            onClick = { }
        )
    }
}
