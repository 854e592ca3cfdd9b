/*
 * Draws an outlined Compose button with a text label and optional leading and trailing drawable
 * icons, recolouring its border and content when disabled or pressed. One remembered interaction
 * source is handed to the Material Button and also observed for press state, so the same touches
 * that drive the button's feedback also pick the colours. A preview shows the button with a start
 * icon.
 */
package com.webank.design_system.component.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes endIcon: Int? = null,
    @DrawableRes startIcon: Int? = null,
    fillMaxWidth: Boolean = true,
    borderColors: ColorState = ColorState(
        active = BFBTheme.colors.secondaryButtonBorder,
        disabled = BFBTheme.colors.secondaryButtonBorderDisabled,
        pressed = BFBTheme.colors.secondaryButtonBorder.copy(alpha = BFBTheme.alpha.pressed),
    ),
    backgroundColors: ColorState = ColorState(
        active = BFBTheme.colors.secondaryButtonContent,
        disabled = BFBTheme.colors.secondaryButtonContentDisabled,
        pressed = BFBTheme.colors.secondaryButtonContent.copy(alpha = 0.3f),
    ),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = Color.Transparent,
    ),
    enabled: Boolean = true,
    borderWidth: Dp = BFBTheme.borders.regular,
    cornerRadius: Dp = BFBTheme.radius.button,
    onClick: () -> Unit
) {

    // Remembered so a single instance survives recomposition; the Button emits presses into it,
    // and collectIsPressedAsState turns them into State that triggers recomposition when it
    // changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // Branch order matters: disabled is checked first, so a disabled button never shows the
    // pressed colour even if a press is reported.
    val borderColor = when {
        !enabled -> borderColors.disabled
        isPressed.value -> borderColors.pressed
        else -> borderColors.active
    }

    // Colour shared by the label and both icons
    val textColor = when {
        // Despite its name, backgroundColors supplies the content colour here; the button's fill
        // comes from colors, which defaults to transparent in both enabled and disabled states.
        !enabled -> backgroundColors.disabled
        isPressed.value -> backgroundColors.pressed
        else -> backgroundColors.active
    }

    // elevation = null removes the Material shadow, and the border stroke is rebuilt each
    // recomposition so it follows the current borderColor.
    Button(
        onClick = { onClick() },
        modifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(borderWidth, borderColor),
        colors = colors,
    ) {
        // A null startIcon adds neither the image nor its 8 dp gap; the tint keeps the icon in
        // step with the label's state colour.
        startIcon?.let { icon ->
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(textColor)
            )
        }
        // The vertical padding from the theme is what sets the label's contribution to the button
        // height.
        Text(
            text, modifier = Modifier.padding(vertical = BFBTheme.spacing.buttonTextVertical),
            color = textColor,
            style = BFBTheme.typography.button
        )
        // Mirrors the start icon, with the 8 dp gap on the label side.
        endIcon?.let { icon ->
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                colorFilter = ColorFilter.tint(textColor)
            )
        }
    }
}


@ComponentPreview()
@Composable
fun SecondaryButtonPreview() {
    // The padding only keeps the preview's border off the canvas edge.
    Box(Modifier.padding(BFBTheme.spacing.previewPadding)) {
        SecondaryButton(
            text = "Demo Secondary Button",
            startIcon = R.drawable.ic_logout,
            onClick = {}
        )
    }
}
