/*
 * Draws a full-width themed button whose background follows a color state: the pressed color while
 * held, the active color otherwise, and a separate disabled color when enabled is false. One
 * remembered interaction source is shared between the Material Button, which records presses, and
 * the color choice that reads them. Content runs left to right as an optional leading icon, the
 * text, then an optional trailing icon. A preview renders one instance with default styling.
 */
package com.webank.design_system.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * Every default is read from BFBTheme during composition; the disabled color is the primary color
 * at the theme's disabled alpha. Icons are drawable resource ids, and null leaves that icon out.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = BFBTheme.typography.button,
    trailingIcon: Int? = null,
    trailingIconTint: Color = BFBTheme.colors.onPrimary,
    leadingIcon: Int? = null,
    leadingIconTint: Color = BFBTheme.colors.onPrimary,
    colorState: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        pressed = BFBTheme.colors.primaryPressed,
        disabled = BFBTheme.colors.primary.copy(alpha = BFBTheme.alpha.disabled)
    ),
    textColor: Color = BFBTheme.colors.onPrimary,
    cornerRadius: Dp = BFBTheme.radius.button,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // remember keeps one source across recompositions, and handing it to Button is what lets the
    // pressed state be collected here.
    val interactionSource = remember { MutableInteractionSource() }
    // The background switches to the pressed color while the button is held down
    val contentColor =
        if (interactionSource.collectIsPressedAsState().value) colorState.pressed else colorState.active
    // fillMaxWidth is added after the caller's modifier, so the button fills whatever width the
    // caller's constraints leave.
    Button(
        onClick = { onClick() },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = contentColor,
            disabledBackgroundColor = colorState.disabled
        )
    ) {
        // contentDescription is null, so the icon is skipped by accessibility services; the 8dp
        // end padding spaces it from the text.
        leadingIcon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(leadingIconTint)
            )
        }
        // The text always uses textColor, so disabling changes only the background, not the label
        // color.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = BFBTheme.spacing.small),
            color = textColor,
            style = textStyle
        )
        // Mirrors the leading icon, with the 8dp gap on the start side instead.
        trailingIcon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                colorFilter = ColorFilter.tint(trailingIconTint)
            )
        }
    }
}

@ComponentPreview
@Composable
fun PrimaryButtonPreview() {
    Box(modifier = Modifier.padding(BFBTheme.spacing.medium)) {
        PrimaryButton(text = "Demo Primary Button", onClick = {})
    }
}
