/*
 * Renders a full-width notification banner whose background colour, leading icon and icon
 * description all come from the given BannerType. Banner sets up the row, then hands the text
 * column to BannerTitleWithIcon and to BannerDescription, which is used only when a description is
 * passed. Taps are handled only when onClick is supplied. The trailing arrow is controlled
 * separately by showArrow. The preview functions show one banner per type in the theme.
 */
package com.webank.design_system.component.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.iconSize

@Composable
fun Banner(
    modifier: Modifier = Modifier,
    bannerType: BannerType,
    title: String,
    description: String? = null,
    showArrow: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // SUCCESS, WARNING and ERROR each get their own colour; INFO and any other type fall through
    // to the info background.
    val backgroundColor = when (bannerType) {
        BannerType.SUCCESS -> BFBTheme.colors.successBackground
        BannerType.WARNING -> BFBTheme.colors.warningBackground
        BannerType.ERROR -> BFBTheme.colors.errorBackground
        else -> BFBTheme.colors.infoBackground
    }

    // Uses the same mapping as the background, so a type that matches none of the three cases
    // always gets the info icon.
    val iconRes = when (bannerType) {
        BannerType.SUCCESS -> R.drawable.ic_circled_tick
        BannerType.WARNING -> R.drawable.ic_circled_alert
        BannerType.ERROR -> R.drawable.ic_circled_close
        else -> R.drawable.ic_circled_info
    }

    // The spoken label follows the type rather than the icon, so screen readers announce the
    // banner's severity.
    val iconDescription = when (bannerType) {
        BannerType.SUCCESS -> stringResource(R.string.banner_success)
        BannerType.WARNING -> stringResource(R.string.banner_warning)
        BannerType.ERROR -> stringResource(R.string.banner_error)
        else -> stringResource(R.string.banner_info)
    }

    // The caller's modifier is applied before the background, so any padding it adds sits outside
    // the coloured area. Because clickable comes before the vertical padding, the tap and ripple
    // area covers the whole coloured row. Without onClick, no click handling is attached at all.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, shape = RectangleShape)
            .then(
                if (onClick != null)
                    Modifier.clickable(onClick = onClick)
                else Modifier
            )
            .padding(vertical = BFBTheme.dimens.spacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The row has only vertical padding, so this horizontal padding is what keeps the icon and
        // the text column off the left edge.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = iconDescription,
            modifier = Modifier
                .padding(horizontal = BFBTheme.dimens.spacing)
                .size(iconSize),
            tint = BFBTheme.colors.iconTint,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BannerTitleWithIcon(title = title, showArrow = showArrow)
            // Only a null description skips this; an empty string still adds an empty Text.
            description?.let { BannerDescription(description = it) }
        }
    }
}

@Composable
fun BannerTitleWithIcon(
    title: String,
    showArrow: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end padding keeps a space between the title and the arrow, or the edge when there is
        // no arrow.
        Text(
            modifier = Modifier.padding(end = BFBTheme.dimens.spacing),
            text = title,
            color = BFBTheme.colors.titleColor,
            style = BFBTheme.typography.titleStyle,
        )

        if (showArrow) {
            // The weighted Spacer takes up the width the title leaves over, which pushes the arrow
            // to the end of the row.
            Spacer(
                modifier = Modifier.weight(1f, fill = true),
            )

            // The arrow is drawn whether or not the banner is clickable; the error preview shows
            // it without an onClick.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = stringResource(id = R.string.right_arrow),
                modifier = Modifier.padding(horizontal = BFBTheme.dimens.spacing),
                tint = BFBTheme.colors.iconTint,
            )
        }
    }
}

@Composable
fun BannerDescription(
    description: String,
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // Unlike the title row, this row is aligned to the top, so a description that wraps grows
        // downward from its first line.
        Text(
            modifier = Modifier.padding(end = BFBTheme.dimens.spacing),
            text = description,
            color = BFBTheme.colors.descriptionColor,
            style = BFBTheme.typography.descriptionStyle,
        )
    }
}

@ComponentPreview
@Composable
fun BannerPreviewInfo() {
    Banner(
        modifier = Modifier.padding(BFBTheme.dimens.spacing),
        bannerType = BannerType.INFO,
        title = "Notification Title",
        description = "Notification Description",
        showArrow = false,
    )
}

@ComponentPreview
@Composable
fun BannerPreviewSuccess() {
    // This is the only preview that passes onClick, so it is the one that shows the clickable
    // banner.
    Banner(
        modifier = Modifier.padding(BFBTheme.dimens.spacing),
        bannerType = BannerType.SUCCESS,
        title = "Notification Title",
        showArrow = true,
        onClick = {},
    )
}

@ComponentPreview
@Composable
fun BannerPreviewWarning() {
    Banner(
        modifier = Modifier.padding(BFBTheme.dimens.spacing),
        bannerType = BannerType.WARNING,
        title = "Notification Title",
        showArrow = false,
    )
}

@ComponentPreview
@Composable
fun BannerPreviewError() {
    Banner(
        modifier = Modifier.padding(BFBTheme.dimens.spacing),
        bannerType = BannerType.ERROR,
        title = "An error occurred",
        description = "Please check the information and make sure it is correct.",
        showArrow = true,
    )
}
