/*
 * Draws a full-width settings row: an optional leading icon, a title with an optional subtitle,
 * and a trailing switch image inside an IconToggleButton. The switch state is hoisted. `checked`
 * comes from the caller, and both a tap on the row and a tap on the toggle only report the
 * opposite value through `onCheckedChange`, so the switch never flips itself. `enabled` gates the
 * row tap with an explicit check and the toggle through its own `enabled` flag. It also picks the
 * title colour from `ColorState` and dims the switch image. The three public variants differ in
 * their leading icon, text style and row click feedback, and the preview functions at the end
 * exercise them.
 */
package com.webank.design_system.component.selection

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentNoBackgroundColorPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * SwitchText component
 *
 * @param modifier [Modifier] - the modifier to apply to this layout
 * @param text String - The text to display
 * @param subtitle String - The subtitle of the text
 * @param enabled Boolean - Controls the enabled state
 * @param checked Boolean - State of the assoc switch
 * @param state [ColorState] - Text color state change
 * @param onCheckedChange ((Boolean) -> Unit)? - Called when the switch or the row is clicked
 */
@Composable
fun SwitchText(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    state: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        disabled = BFBTheme.colors.textPrimary().copy(alpha = BFBTheme.alpha.disabled),
    ),
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // The row is the large tap target. Because the component keeps no state, a caller that ignores
    // the callback sees no visual change at all.
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Click without ripple indication
            .composed {
                // `composed` lets the modifier call `remember`, so one interaction source per row
                // survives recomposition; `indication = null` removes the ripple.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) {
                    // `clickable` gets no `enabled` argument, so a disabled row still takes the
                    // tap but skips the callback here.
                    if (enabled) {
                        // Proposes the opposite state, for example `checked = false` leads to
                        // `onCheckedChange(true)`. A null callback makes the tap a no-op.
                        onCheckedChange?.invoke(!checked)
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes all width left after the toggle, so long titles wrap instead
        // of pushing the switch off screen, as the long-text previews show.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the title follows the enabled state; the subtitle keeps the secondary text
            // colour either way.
            Text(
                text = text,
                color = if (enabled.not()) state.disabled else state.active,
                style = BFBTheme.typography.title,
            )
            // Only `null` hides the subtitle. An empty string still adds an empty Text, which the
            // previews with `subtitle = ""` rely on.
            subtitle?.let {
                Text(
                    text = subtitle,
                    color = BFBTheme.colors.textSecondary(),
                    style = BFBTheme.typography.subtitle,
                )
            }
        }
        // The toggle passes the new value as `it`, which equals `!checked`, so its path agrees
        // with the row tap. With `enabled = false` it ignores taps.
        IconToggleButton(
            checked = checked,
            onCheckedChange = { onCheckedChange?.invoke(it) },
            enabled = enabled,
        ) {
            // `contentDescription` is null, so the toggle's state is not described by this image.
            // The on/off drawable follows `checked`, and alpha dims it when disabled.
            Image(
                painter = painterResource(
                    if (checked) R.drawable.ic_selection_switch_on else R.drawable.ic_selection_switch_off,
                ),
                contentDescription = null,
                alpha = if (enabled) BFBTheme.alpha.enabled else BFBTheme.alpha.disabled,
            )
        }
    }
}

/**
 * SwitchTextWithIcon component
 *
 * @param modifier [Modifier] - the modifier to apply to this layout
 * @param icon Int - The drawable resource ID of the icon
 * @param text String - The text to display
 * @param subtitle String - The subtitle of the text
 * @param enabled Boolean - Controls the enabled state
 * @param checked Boolean - State of the assoc switch
 * @param state [ColorState] - Text color state change
 * @param onCheckedChange ((Boolean) -> Unit)? - Called when the switch or the row is clicked
 */
@Composable
fun SwitchTextWithIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    state: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        disabled = BFBTheme.colors.textPrimary().copy(alpha = BFBTheme.alpha.disabled),
    ),
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // The keys rebuild the lambda whenever `enabled`, the callback or `checked` changes. Without
    // `checked` as a key, a lambda built while unchecked would keep sending `true` after the
    // switch turned on.
    val onClick = remember(enabled, onCheckedChange, checked) {
        {
            if (enabled) {
                onCheckedChange?.invoke(!checked)
            }
        }
    }

    // Modifier order matters here. `clip` comes before `clickable` so the ripple stays inside the
    // rounded corners. `padding` comes after it so the vertical padding is also part of the tap
    // area. Unlike the other two variants, this row shows the default ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BFBTheme.radius.cornerRadius))
            .clickable(onClick = onClick)
            .padding(
                vertical = BFBTheme.spacing.verticalPadding,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon reuses the title as its content description and is always tinted with the theme
        // icon colour, whatever the enabled state.
        Image(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier
                .padding(
                    horizontal = BFBTheme.spacing.horizontalPadding,
                ),
            colorFilter = ColorFilter.tint(
                color = BFBTheme.colors.iconTint(),
            ),
        )
        // `wrapContentHeight` centres the text block vertically when the row is taller than its
        // text, for example next to a larger icon.
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This variant uses the label style, where `SwitchText` uses the title style.
            Text(
                text = text,
                color = if (enabled.not()) state.disabled else state.active,
                style = BFBTheme.typography.label,
                textAlign = TextAlign.Start,
            )
            subtitle?.let {
                Text(
                    text = subtitle,
                    color = BFBTheme.colors.textSecondary(),
                    style = BFBTheme.typography.subtitle,
                )
            }
        }

        // Same toggle wiring as `SwitchText`, so the row tap and the toggle both report
        // `!checked`.
        IconToggleButton(
            checked = checked,
            onCheckedChange = { onCheckedChange?.invoke(it) },
            enabled = enabled,
        ) {
            Image(
                painter = painterResource(
                    if (checked) R.drawable.ic_selection_switch_on else R.drawable.ic_selection_switch_off,
                ),
                contentDescription = null,
                alpha = if (enabled) BFBTheme.alpha.enabled else BFBTheme.alpha.disabled,
            )
        }
    }
}

/**
 * SwitchTextWithIconAndStyle component
 *
 * @param modifier [Modifier] - the modifier to apply to this layout
 * @param icon Nullable Composable function - Icon Image Composable function, nullable
 * @param text String - The text to display
 * @param subtitle String - The subtitle of the text
 * @param enabled Boolean - Controls the enabled state
 * @param checked Boolean - State of the assoc switch
 * @param state [ColorState] - Text color state change
 * @param style TextStyle - Text style as [TextStyle] style
 * @param onCheckedChange ((Boolean) -> Unit)? - Called when the switch or the row is clicked
 */
@Composable
fun SwitchTextWithIconAndStyle(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    text: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    state: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        disabled = BFBTheme.colors.textPrimary().copy(alpha = BFBTheme.alpha.disabled),
    ),
    style: TextStyle = BFBTheme.typography.label,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Same ripple-free row click as `SwitchText`, plus a caller-supplied leading slot and title
    // style.
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Click without ripple indication
            .composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null) {
                    if (enabled) {
                        onCheckedChange?.invoke(!checked)
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot is drawn as given, with no size, padding or tint added; the previews supply
        // their own. A null slot draws nothing and leaves no gap.
        icon?.let { it() }
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // `style` replaces the whole text style, but the enabled-based colour passed here
            // still overrides any colour inside it.
            Text(
                text = text,
                color = if (enabled.not()) state.disabled else state.active,
                style = style,
                textAlign = TextAlign.Start,
            )
            subtitle?.let {
                Text(
                    text = subtitle,
                    color = BFBTheme.colors.textSecondary(),
                    style = BFBTheme.typography.subtitle,
                )
            }
        }
        // Identical toggle behaviour to the other variants; enabling and disabling affects only
        // the title colour and the switch, not the caller's icon.
        IconToggleButton(
            checked = checked,
            onCheckedChange = { onCheckedChange?.invoke(it) },
            enabled = enabled,
        ) {
            Image(
                painter = painterResource(
                    if (checked) R.drawable.ic_selection_switch_on else R.drawable.ic_selection_switch_off,
                ),
                contentDescription = null,
                alpha = if (enabled) BFBTheme.alpha.enabled else BFBTheme.alpha.disabled,
            )
        }
    }
}

/**
 * Unchecked with an empty subtitle, which still renders an empty subtitle line below the title.
 */
@ComponentNoBackgroundColorPreview
@Composable
fun PreviewUncheckedText() {
    SwitchText(text = "i'm switched off", subtitle = "")
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewUncheckedTextWithSubtitle() {
    // Unchecked with a visible subtitle.
    SwitchText(text = "i'm switched off", subtitle = "Subtitle")
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewCheckedText() {
    // Checked state with an empty subtitle, showing the on drawable.
    SwitchText(text = "i'm switched on", checked = true, subtitle = "")
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewCheckedTextWithSubtitle() {
    // Checked state with a visible subtitle.
    SwitchText(text = "i'm switched on", checked = true, subtitle = "Subtitle")
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewDisabledText() {
    // Disabled with the default unchecked state and no subtitle, so only the title is shown, in
    // the disabled colour.
    SwitchText(text = "i'm disabled", enabled = false)
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewCheckedDisabledText() {
    // The repeated long title checks wrapping beside the switch while disabled and checked.
    SwitchText(
        text = "i'm switched on but disabled i'm switched on but disabled i'm switched on but disabled",
        enabled = false,
        checked = true,
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewCheckedDisabledTextWithSubtitle() {
    // Same wrapping check with a subtitle under the wrapped title.
    SwitchText(
        text = "i'm switched on but disabled i'm switched on but disabled i'm switched on but disabled",
        enabled = false,
        checked = true,
        subtitle = "subtitle",
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewCheckedWithLeadingIcon() {
    // Shows the leading slot carrying its own size, padding and tint, since the component adds
    // none.
    SwitchTextWithIconAndStyle(
        text = "i'm switched on but disabled i'm switched on but disabled i'm switched on but disabled",
        enabled = false,
        checked = true,
        icon = {
            Image(
                modifier = Modifier
                    .size(BFBTheme.dimens.movementAugmentedStartingPointSize)
                    .padding(
                        end = BFBTheme.spacing.horizontalPadding, top = BFBTheme.spacing.verticalPadding,
                    ),
                painter = painterResource(R.drawable.ic_digital_card_services_shield),
                contentDescription = null,
                colorFilter = ColorFilter.tint(BFBTheme.colors.iconTint()),
            )
        },
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewCheckedWithLeadingIconWithSubtitle() {
    // Same disabled leading-icon layout with a subtitle added.
    SwitchTextWithIconAndStyle(
        text = "i'm switched on but disabled i'm switched on but disabled i'm switched on but disabled",
        enabled = false,
        checked = true,
        subtitle = "Subtitle",
        icon = {
            Image(
                modifier = Modifier
                    .size(BFBTheme.dimens.movementAugmentedStartingPointSize)
                    .padding(
                        end = BFBTheme.spacing.horizontalPadding, top = BFBTheme.spacing.verticalPadding,
                    ),
                painter = painterResource(R.drawable.ic_digital_card_services_shield),
                contentDescription = null,
                colorFilter = ColorFilter.tint(BFBTheme.colors.iconTint()),
            )
        },
    )
}

@ComponentNoBackgroundColorPreview
@Composable
fun PreviewCheckedWithLeadingEnableIconWithSubtitle() {
    // The enabled counterpart of the previous preview. No callback is given, so taps here change
    // nothing.
    SwitchTextWithIconAndStyle(
        text = "i'm switched on but disabled i'm switched on but disabled i'm switched on but disabled",
        enabled = true,
        checked = true,
        subtitle = "Subtitle",
        icon = {
            Image(
                modifier = Modifier
                    .size(BFBTheme.dimens.movementAugmentedStartingPointSize)
                    .padding(
                        end = BFBTheme.spacing.horizontalPadding, top = BFBTheme.spacing.verticalPadding,
                    ),
                painter = painterResource(R.drawable.ic_digital_card_services_shield),
                contentDescription = null,
                colorFilter = ColorFilter.tint(BFBTheme.colors.iconTint()),
            )
        },
    )
}
