/*
 * Renders a rounded, themed information card holding one or several lines of text, each with an
 * optional tinted icon. The two public InfoBox overloads only pick the layout: a single item goes
 * to SingleInfoBox, which draws one Row, and a list goes to MultiInfoBox, which stacks one Row per
 * item inside a padded Column. Both layouts attach a tap handler without ripple and use theme
 * colors wherever an item leaves a color null. The preview functions pass sample items through the
 * public overloads.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * Single-item entry point. The caller's modifier is chained before the background, so padding
 * passed in, as the previews do, falls outside the card color.
 */
@Composable
fun InfoBox(
    modifier: Modifier = Modifier,
    item: InfoBoxItem,
    onClick: (() -> Unit)? = null,
) {
    SingleInfoBox(
        modifier = modifier,
        item = item,
        onClick = onClick
    )
}



/**
 * List entry point. The whole card shares one onClick, so the separate items cannot be told apart
 * on tap.
 */
@Composable
fun InfoBox(
    modifier: Modifier = Modifier,
    items: List<InfoBoxItem>,
    onClick: (() -> Unit)? = null,
) {
    MultiInfoBox(
        modifier = modifier,
        items = items,
        onClick = onClick
    )
}

@Composable
private fun MultiInfoBox(
    modifier: Modifier = Modifier,
    items: List<InfoBoxItem>,
    onClick: (() -> Unit)? = null,
) {
    // Padding is applied after background, so contentPadding sits inside the card color. Items are
    // separated by itemSpacing, and an empty list still draws an empty padded card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = BFBTheme.colors.cardBackground,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            .padding(BFBTheme.dimens.contentPadding)
            // Click without ripple indication
            .composed {
                // remember inside composed keeps one MutableInteractionSource per use of this
                // modifier across recompositions, and indication = null removes the ripple. The
                // clickable is attached even when onClick is null, and a tap then does nothing.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onClick?.invoke()
                }
            },
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows are drawn in list order. Each item's backgroundColor is not read here; only
        // textColor, iconColor and icon are used.
        items.forEach { infoItem ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon's own CenterVertically overrides the row's Top alignment, so next to
                // wrapped multi-line text the icon is centered against the whole text block. End
                // padding separates it from the text.
                infoItem.icon?.let { icon ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = BFBTheme.dimens.contentPadding),
                        tint = infoItem.iconColor ?: BFBTheme.colors.iconDefault
                    )
                }

                // A null textColor falls back to textDefault, and the text stays top-aligned in
                // the row.
                Text(
                    text = infoItem.text,
                    color = infoItem.textColor ?: BFBTheme.colors.textDefault,
                    style = BFBTheme.typography.body,
                )
            }
        }
    }
}

/**
 * Exercises both a default-colored item and one with overridden icon and text colors in the same
 * list.
 */
@Composable
@ComponentPreview
fun MultiInfoBoxPreview() {
    InfoBox(
        modifier = Modifier.padding(BFBTheme.dimens.screenPadding),
        items = listOf(
            InfoBoxItem(
                text = "I'm on the top of the list",
                icon = R.drawable.ic_circled_filled_close
            ),
            InfoBoxItem(
                text = "I'm a green information",
                icon = R.drawable.ic_circled_filled_tick,
                iconColor = BFBTheme.colors.greenIcon,
                textColor = BFBTheme.colors.greenText,
            ),
            InfoBoxItem(
                text = "I'm the last information",
                icon = R.drawable.ic_circled_filled_close,
            ),
        )
    )
}

@Composable
@ComponentPreview
fun SimpleIconInfoBoxPreview() {
    InfoBox(
        modifier = Modifier.padding(BFBTheme.dimens.screenPadding),
        item = InfoBoxItem(
            text = "I have a green info icon and a very long text.",
            icon = R.drawable.ic_circled_info,
            iconColor = BFBTheme.colors.greenIcon,
        )
    )
}

@Composable
@ComponentPreview
fun SimpleInfoBoxPreview() {
    InfoBox(
        modifier = Modifier.padding(BFBTheme.dimens.screenPadding),
        item = InfoBoxItem(text = "I'm a simple info")
    )
}

/**
 * There is no padding on the Row itself. The icon gets only start padding, and the text gets
 * contentPadding on every side, which sets the card's height and the gap between icon and text.
 * Unlike the list layout, item.backgroundColor is honored here, defaulting to cardBackground.
 */
@Composable
private fun SingleInfoBox(
    modifier: Modifier = Modifier,
    item: InfoBoxItem,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = item.backgroundColor ?: BFBTheme.colors.cardBackground,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            // Click without ripple indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onClick?.invoke()
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With no icon, the text's own padding is the only inset from the card's start edge.
        item.icon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = BFBTheme.dimens.contentPadding)
                    .align(Alignment.CenterVertically),
                tint = item.iconColor ?: BFBTheme.colors.iconDefault
            )
        }

        // A null textColor falls back to textDefault.
        Text(
            text = item.text,
            modifier = Modifier.padding(BFBTheme.dimens.contentPadding),
            color = item.textColor ?: BFBTheme.colors.textDefault,
            style = BFBTheme.typography.body,
        )
    }
}
