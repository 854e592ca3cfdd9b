/*
 * Renders a labelled switch inside a full-width, outlined card that uses the theme's surface
 * colour and card elevation. CardSwitch builds the card's border, background and click handling
 * itself, then passes every content argument, including the caller's modifier, to
 * SwitchTextWithIconAndStyle, which draws the row. The preview functions below call it with fixed
 * text to show the plain, subtitled, disabled and checked variants.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentNoBackgroundColorPreview
import com.webank.design_system.component.selection.SwitchTextWithIconAndStyle
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevation

/**
 * In the default state the disabled colour is the theme's disabled colour with the theme's
 * disabled alpha applied; passing a custom state replaces both colours, including that alpha.
 */
@Composable
public fun CardSwitch(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    state: ColorState =
        ColorState(
            active = BFBTheme.colors.primary,
            disabled = BFBTheme.colors.disabled.copy(alpha = BFBTheme.alpha.disabled),
        ),
    icon: (@Composable () -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // The card's modifier starts from a fresh Modifier, so the caller's modifier never reaches the
    // card; padding passed in, as in the previews, spaces the switch row inside the border rather
    // than the card from its surroundings.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(BFBTheme.borders.width, BFBTheme.colors.outline, RoundedCornerShape(BFBTheme.radius.corner))
                // Clickable without ripple, so taps on the card itself do nothing visible
                .composed {
                    // composed lets remember give each card its own interaction source.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { },
                    )
                },
        backgroundColor = BFBTheme.colors.surface,
        elevation = cardElevation,
    ) {
        // Every argument before onCheckedChange is positional, so their order must match the
        // callee's parameter order.
        SwitchTextWithIconAndStyle(
            modifier,
            icon,
            text,
            subtitle,
            enabled,
            checked,
            state,
            onCheckedChange = onCheckedChange,
        )
    }
}

@ComponentNoBackgroundColorPreview
@Composable
fun SwitchCardPreview() {
    CardSwitch(
        modifier = Modifier.padding(BFBTheme.spacing.medium),
        text = "hello switch Card",
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun SwitchCardWithSubtitlePreview() {
    CardSwitch(
        modifier = Modifier.padding(BFBTheme.spacing.medium),
        text = "hello switch Card",
        subtitle = "subtitle",
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun SwitchCardDisabledPreview() {
    CardSwitch(
        modifier = Modifier.padding(BFBTheme.spacing.medium),
        text = "hello switch Card",
        subtitle = "subtitle",
        enabled = false,
        checked = false,
        icon = { },
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun SwitchCardCheckedTextPreview() {
    CardSwitch(
        modifier = Modifier.padding(BFBTheme.spacing.medium),
        text = "Je veux recevoir les newsletters et les actualités WeBank",
        checked = true,
    )
}
