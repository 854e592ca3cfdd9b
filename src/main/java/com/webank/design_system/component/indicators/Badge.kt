/*
 * Draws a small rounded status label whose border, fill, icon, icon tint and text colour all
 * depend on the chosen BadgeType, and adds one preview per type. Badge first turns the type into a
 * single ContentColor bundle. The card border, the row background, the optional icon and the text
 * then all read from that one value. Supporting a new type therefore means adding one branch that
 * fills every field.
 */
package com.webank.design_system.component.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.badgeIconSize

/**
 * The caller's modifier goes only on the outer Card. showIcon defaults to false, so callers get a
 * text-only badge unless they ask for the icon.
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    badgeType: BadgeType,
    text: String,
    showIcon: Boolean = false
) {
    // This when is used as a value, so it must cover every BadgeType. A new type will not compile
    // until it gets a branch here.
    val contentColor = when (badgeType) {
        BadgeType.INFO -> {
            ContentColor(
                strokeColor = BFBTheme.colors.infoBorder,
                backgroundColor = BFBTheme.colors.infoBackground,
                iconColor = BFBTheme.colors.infoIcon,
                textColor = BFBTheme.colors.infoText,
                iconDrawable = R.drawable.ic_mini_circled_info
            )
        }
        BadgeType.SUCCESS -> {
            ContentColor(
                strokeColor = BFBTheme.colors.successBorder,
                backgroundColor = BFBTheme.colors.successBackground,
                iconColor = BFBTheme.colors.successIcon,
                textColor = BFBTheme.colors.successText,
                iconDrawable = R.drawable.ic_circled_tick
            )
        }
        BadgeType.WARNING -> {
            ContentColor(
                strokeColor = BFBTheme.colors.warningBorder,
                backgroundColor = BFBTheme.colors.warningBackground,
                iconColor = BFBTheme.colors.warningIcon,
                textColor = BFBTheme.colors.warningText,
                iconDrawable = R.drawable.ic_circled_alert
            )
        }
        // The arguments are named, so listing textColor before iconColor here changes nothing.
        BadgeType.ERROR -> {
            ContentColor(
                strokeColor = BFBTheme.colors.errorBorder,
                backgroundColor = BFBTheme.colors.errorBackground,
                textColor = BFBTheme.colors.errorText,
                iconColor = BFBTheme.colors.errorIcon,
                iconDrawable = R.drawable.ic_circled_close
            )
        }
       // This type reuses the info colours but takes the close icon that ERROR also uses. With
       // showIcon false, it looks exactly like an INFO badge.
       BadgeType.CARD_DEACTIVATED -> {
           ContentColor(
               strokeColor = BFBTheme.colors.infoBorder,
               backgroundColor = BFBTheme.colors.infoBackground,
               iconColor =  BFBTheme.colors.infoIcon,
               textColor = BFBTheme.colors.infoText,
               iconDrawable = R.drawable.ic_circled_close
           )
        }
    }

    // The padding comes before the border in the chain, so the vertical spacing sits outside the
    // stroke. The border and the Card use the same corner radius, so the stroke follows the card's
    // rounded edge.
    Card(
        modifier = modifier
            .padding(vertical = BFBTheme.spacing.badgeOuterVertical)
            .border(
                width = BFBTheme.borders.badge,
                color = contentColor.strokeColor,
                shape = RoundedCornerShape(BFBTheme.radius.badgeCorner)
            ),
        shape = RoundedCornerShape(BFBTheme.radius.badgeCorner)
    ) {
        // The Row has no horizontal padding of its own. With the icon shown, the order is: gap,
        // icon, gap, text, gap. Without the icon it is just gap, text, gap.
        Row(
            modifier = Modifier
                .background(contentColor.backgroundColor)
                .padding(
                    vertical = BFBTheme.spacing.badgeInnerVertical
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription marks the icon as decorative, because the text already
            // carries the meaning.
            if (showIcon) {
                Icon(
                    painter = painterResource(id = contentColor.iconDrawable),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = BFBTheme.spacing.badgeContentHorizontal
                        )
                        .size(badgeIconSize),
                    tint = contentColor.iconColor
                )
            }
            // Turning off includeFontPadding stops Android from adding extra space above and below
            // the glyphs, so badgeInnerVertical alone sets the height. wrapContentWidth keeps the
            // text centred when the badge is given more width than the text needs.
            Text(
                text = text,
                color = contentColor.textColor,
                style = BFBTheme.typography.badgeLabel.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        horizontal = BFBTheme.spacing.badgeContentHorizontal
                    )
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
        }
    }
}


/**
 * Each preview turns showIcon on, so the icon and its spacing appear for every type.
 */
@Preview
@Composable
fun BadgePreviewInfo() {
    Badge(
        badgeType = BadgeType.INFO,
        text = "Text label",
        showIcon = true
    )
}

@Preview
@Composable
fun BadgePreviewSuccess() {
    Badge(
        badgeType = BadgeType.SUCCESS,
        text = "Text label",
        showIcon = true
    )
}

@Preview
@Composable
fun BadgePreviewWarning() {
    Badge(
        badgeType = BadgeType.WARNING,
        text = "Text label",
        showIcon = true
    )
}

@Preview
@Composable
fun BadgePreviewError() {
    Badge(
        badgeType = BadgeType.ERROR,
        text = "Text label",
        showIcon = true
    )
}

@Preview
@Composable
fun BadgePreviewCardDeactivated() {
    Badge(
        badgeType = BadgeType.CARD_DEACTIVATED,
        text = "Text label",
        showIcon = true
    )
}
