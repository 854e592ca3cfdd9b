/*
 * Draws a full-width, rounded, tappable card row with optional leading content, an optional
 * prefix, a label, an optional subtitle and a trailing radio or checkbox icon, plus previews of
 * its variants. The card keeps no selection state of its own. The caller passes `selected` and
 * `enabled`, and a tap on the row or on the icon only reports the requested value `!selected`
 * through `onSelectionChanged`. The caller must feed the new value back in as `selected` before
 * anything on screen changes. Every color is picked from a ColorState, by `enabled` for text and
 * background and by `enabled` plus `selected` for the icon.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * Each preview fixes `selected` and `enabled` and passes an empty callback, so tapping a preview
 * never changes its look.
 */
@ComponentPreview
@Composable
fun SamplePreviewSelected() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        SelectionCard(
            data = SelectionCardViewData(
                label = "Oui",
            ),
            selected = true,
            enabled = true,
            onSelectionChanged = {
            },
            selectionType = SelectionType.SINGLE
        )
    }
}

/**
 * This preview is disabled, so the background, label and icon take their disabled colors, and taps
 * on the row or the icon do not reach the callback.
 */
@ComponentPreview
@Composable
fun SamplePreviewUnselected() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        SelectionCard(
            data = SelectionCardViewData(
                label = "Non",
            ),
            selected = false,
            enabled = false,
            onSelectionChanged = {
            },
            selectionType = SelectionType.SINGLE
        )
    }
}

/**
 * The subtitle shows here because no prefix is set; with a prefix it would be hidden.
 */
@ComponentPreview
@Composable
fun SampleWithSubtitlePreviewSelected() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        SelectionCard(
            data = SelectionCardViewData(
                label = "Oui",
                subtitle = "subtitle"
            ),
            selected = true,
            enabled = true, onSelectionChanged = {},
            selectionType = SelectionType.SINGLE
        )
    }
}

@ComponentPreview
@Composable
fun SampleWithSubtitlePreviewUnselected() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        SelectionCard(
            data = SelectionCardViewData(
                label = "Non",
                subtitle = "subtitle"
            ),
            selected = false,
            enabled = false,
            onSelectionChanged = {
            },
            selectionType = SelectionType.SINGLE
        )
    }
}

/**
 * MULTIPLE is not SINGLE, so this preview draws the checkbox drawable instead of a radio.
 */
@ComponentPreview
@Composable
fun SampleCheckboxPreviewSelected() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        SelectionCard(
            data = SelectionCardViewData(
                label = "Oui"
            ),
            selected = true,
            enabled = true, onSelectionChanged = { },
            selectionType = SelectionType.MULTIPLE
        )
    }
}

@ComponentPreview
@Composable
fun SampleCheckboxWithSubtitlePreviewSelected() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        SelectionCard(
            data = SelectionCardViewData(
                label = "Oui",
                subtitle = "subtitle"
            ),
            selected = true,
            enabled = true,
            onSelectionChanged = { },
            selectionType = SelectionType.MULTIPLE
        )
    }
}

/**
 * `leadingIcon` is a composable slot, here filled with a Text. The prefix shown here would also
 * hide any subtitle.
 */
@ComponentPreview
@Composable
fun PrefixPreviewSelected() {
    Box(
        modifier = Modifier.padding(BFBTheme.spacing.medium)
    ) {
        SelectionCard(
            data = SelectionCardViewData(
                leadingIcon = {
                    Text(text = "\uD83C\uDDF9\uD83C\uDDF3")
                },
                prefix = "+216",
                label = "Tunisia"
            ),
            selected = true,
            enabled = true,
            onSelectionChanged = {
            },
            selectionType = SelectionType.SINGLE
        )
    }
}

/**
 * Callers may override any of the color defaults. Each disabled default is the active theme color
 * with the theme's disabled alpha applied.
 */
@Composable
fun SelectionCard(
    data: SelectionCardViewData,
    onSelectionChanged: (Boolean) -> Unit,
    selectionType: SelectionType,
    selected: Boolean,
    enabled: Boolean,
    labelColors: ColorState = ColorState(
        active = BFBTheme.colors.textPrimary,
        disabled = BFBTheme.colors.textPrimary.copy(alpha = BFBTheme.alpha.disabled)
    ),
    prefixColors: ColorState = ColorState(
        active = BFBTheme.colors.textSecondary,
        disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled)
    ),
    backgroundColors: ColorState = ColorState(
        active = BFBTheme.colors.surface,
        pressed = BFBTheme.colors.surfacePressed,
        disabled = BFBTheme.colors.surface.copy(alpha = BFBTheme.alpha.disabled)
    ),
    selectedColors: ColorState = ColorState(
        active = BFBTheme.colors.iconSelected,
        disabled = BFBTheme.colors.iconSelected.copy(alpha = BFBTheme.alpha.disabled)
    ),
    unselectedColors: ColorState = ColorState(
        active = BFBTheme.colors.iconUnselected,
        disabled = BFBTheme.colors.iconUnselected.copy(alpha = BFBTheme.alpha.disabled)
    )
) {

    // Radio icons for single selection, checkboxes for any other type
    val icon = if (selectionType == SelectionType.SINGLE) {
        // Example: SINGLE with selected = false picks ic_selection_radio_off; MULTIPLE with
        // selected = true picks ic_selection_checkbox_on.
        if (selected) {
            R.drawable.ic_selection_radio_on
        } else {
            R.drawable.ic_selection_radio_off
        }
    } else {
        if (selected) {
            R.drawable.ic_selection_checkbox_on
        } else {
            R.drawable.ic_selection_checkbox_off
        }
    }
    // These three colors depend only on `enabled`; `selected` plays no part in them.
    val background = if (enabled) backgroundColors.active else backgroundColors.disabled
    val labelColor = if (enabled) labelColors.active else labelColors.disabled
    val prefixColor = if (enabled) prefixColors.active else prefixColors.disabled
    // The icon color depends on both flags. For example, enabled = false and selected = true gives
    // selectedColors.disabled.
    val iconColor = if (enabled) {
        if (selected) selectedColors.active else unselectedColors.active
    } else {
        if (selected) selectedColors.disabled else unselectedColors.disabled
    }
    // This theme color is read here, in the composable scope, so the `composed` block below can
    // use it.
    val rippleColor = BFBTheme.colors.surfacePressed

    // Modifier order matters. The clip comes before `clickable` and `background`, so both the
    // ripple and the fill follow the rounded shape. The padding comes last, so it sits inside the
    // colored, tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BFBTheme.radius.medium))
            .composed {
                // `clickable` is always enabled, so a disabled card still shows the pressed
                // ripple. The `if (enabled)` check inside `onClick` is the only thing that stops
                // the callback.
                clickable(
                    enabled = true,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = rippleColor),
                    onClick = {
                        if (enabled) {
                            // The card asks for the opposite of the current `selected` value and
                            // does not flip anything itself.
                            onSelectionChanged.invoke(selected.not())
                        }
                    }
                )
            }
            .background(background)
            .padding(BFBTheme.spacing.extraLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This spacer is always added before any content, on top of the row's extraLarge padding.
        Spacer(modifier = Modifier.width(BFBTheme.spacing.small))

        // The leading content is called as a composable inside the Row, and its trailing spacer is
        // added only when it exists.
        data.leadingIcon?.let {
            it()
            Spacer(modifier = Modifier.width(BFBTheme.spacing.medium))
        }

        // Any non-null prefix is drawn, even an empty string. `widthIn` keeps it at least
        // extraSmall wide.
        if (data.prefix != null) {
            Text(
                text = data.prefix,
                modifier = Modifier
                    .widthIn(min = BFBTheme.spacing.extraSmall)
                    .padding(end = BFBTheme.spacing.large),
                style = BFBTheme.typography.body,
                color = prefixColor
            )
        }

        // The weight makes the column take all remaining width, which pushes the icon button to
        // the end. Because of that, SpaceBetween has no free space left to spread.
        Column(
            modifier = Modifier
                .padding(vertical = BFBTheme.spacing.medium)
                .weight(1f, fill = true)
        ) {
            Text(
                text = data.label,
                style = BFBTheme.typography.bodyBold,
                color = labelColor
            )
            // The subtitle is drawn only if it is non-empty. A prefix of "" counts as no prefix,
            // while "+216" hides the subtitle. Its color is always textSecondary, whatever the
            // value of `enabled`.
            data.subtitle?.let {
                // The subtitle is only shown when there is no prefix
                if (!it.isNullOrEmpty() && data.prefix.isNullOrEmpty()) {
                    Text(
                        text = it,
                        modifier = Modifier,
                        textAlign = TextAlign.Start,
                        style = BFBTheme.typography.caption,
                        color = BFBTheme.colors.textSecondary
                    )
                }
            }
        }

        // The button has its own `enabled` flag, so a disabled card ignores taps on the icon. It
        // ignores its lambda argument and sends `!selected`, just as the row tap does.
        IconToggleButton(
            checked = selected,
            onCheckedChange = { onSelectionChanged.invoke(selected.not()) },
            enabled = enabled
        ) {
            // The content description is null, so screen readers get no description from the icon.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = iconColor
            )
        }
    }
}
