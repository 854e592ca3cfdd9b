/*
 * Renders a full-width Material button whose outline is a dashed rounded rectangle drawn behind
 * its content. Border and text colors are picked from ColorState triples according to the enabled
 * and pressed state. A remembered interaction source is handed to Button so that the button's own
 * press tracking drives that color choice. A preview composable shows one instance with a leading
 * icon.
 */
package com.webank.design_system.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * Defaults read BFBTheme, so they resolve during composition. Both background colors are
 * transparent, which leaves the dashed outline as the only visible border.
 */
@Composable
fun DashedButton(
    modifier: Modifier = Modifier,
    text: String,
    trailingIcon: Int? = null,
    leadingIcon: Int? = null,
    borderColor: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        pressed = BFBTheme.colors.primary,
        disabled = BFBTheme.colors.primary.copy(alpha = BFBTheme.alpha.disabled)
    ),
    textColor: ColorState = ColorState(
        active = BFBTheme.colors.textPrimary,
        disabled = BFBTheme.colors.textNeutral.copy(alpha = 0.3f),
        pressed = BFBTheme.colors.textPressed
    ),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = Color.Transparent
    ),
    enabled: Boolean = true,
    strokeWidth: Dp = BFBTheme.borders.regular,
    cornerRadius: Dp = BFBTheme.radius.button,
    onClick: () -> Unit,
    iconColor: Color = BFBTheme.colors.icon
) {
    // remember keeps the same source across recompositions. Because this source is passed to
    // Button, collectIsPressedAsState sees the button's real press events, and each change
    // recomposes this function with new colors.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The disabled check comes first, so a disabled button shows the disabled color even while
    // isPressed is true.
    val borderColorActive = when {
        !enabled -> borderColor.disabled
        isPressed -> borderColor.pressed
        else -> borderColor.active
    }
    // Uses the same precedence as the border: disabled, then pressed, then active.
    val textColorActive = when {
        !enabled -> textColor.disabled
        isPressed -> textColor.pressed
        else -> textColor.active
    }
    Button(
        modifier = modifier
            .fillMaxWidth()
            // Dashed rounded outline drawn behind the button content
            .composed {
                // LocalDensity is a composition local, so it is read inside composed. For example,
                // a 1.dp stroke at density 2.75 becomes 2.75 px.
                val density = LocalDensity.current
                val strokeWidthPx = density.run { strokeWidth.toPx() }
                val cornerRadiusPx = density.run { cornerRadius.toPx() }
                then(
                    Modifier.drawWithCache {
                        onDrawBehind {
                            // Each dash and gap uses 20.dp.value, the raw float 20, so they are 20
                            // pixels long at any density, unlike the stroke width and corner
                            // radius, which are converted. The stroke is centered on the drawn
                            // bounds, so half its width lies outside them.
                            drawRoundRect(
                                color = borderColorActive,
                                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                                style = Stroke(
                                    width = strokeWidthPx,
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(20.dp.value, 20.dp.value)
                                    )
                                )
                            )
                        }
                    }
                )
            },
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
        onClick = { onClick() }
    ) {
        // The leading icon is tinted with the fixed iconColor. It does not follow the enabled or
        // pressed state, unlike the trailing icon.
        if (leadingIcon != null) {
            Image(
                modifier = Modifier.padding(end = BFBTheme.spacing.iconPadding),
                colorFilter = ColorFilter.tint(iconColor),
                painter = painterResource(leadingIcon),
                contentDescription = null
            )
        }
        // textColorActive changes whenever the press state or the enabled flag changes, so the
        // label recolors on each recomposition.
        Text(
            modifier = Modifier.padding(vertical = BFBTheme.spacing.textVerticalPadding),
            text = text,
            color = textColorActive,
            style = BFBTheme.typography.button
        )
        // The trailing icon takes the current text color, so it dims and darkens together with the
        // label.
        if (trailingIcon != null) {
            Image(
                modifier = Modifier.padding(start = BFBTheme.spacing.iconPadding),
                colorFilter = ColorFilter.tint(textColorActive),
                painter = painterResource(trailingIcon),
                contentDescription = null
            )
        }
    }
}
/**
 * Wraps the button in padding so the dashed outline is not drawn against the preview's edge.
 */
@ComponentPreview
@Composable
fun DashedButtonPreview() {
    Box(modifier = Modifier.padding(BFBTheme.spacing.containerPadding)) {
        DashedButton(
            text = "Demo Secondary Button",
            leadingIcon = R.drawable.ic_logout,
            onClick = {}
        )
    }
}
