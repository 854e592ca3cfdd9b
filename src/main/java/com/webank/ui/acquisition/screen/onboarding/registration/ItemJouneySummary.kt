/*
 * Renders one summary row of the registration journey: an icon in a tinted rounded square, then a
 * title above a subtitle, all resolved from resource ids. Every colour, size, radius and text
 * style comes from BFBTheme, so only the three ids differ between rows.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun ItemJourneySummary(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
) {
    // Vertical padding is zero, so any spacing between stacked rows must come from the caller.
    Row(
        modifier = Modifier.padding(
            horizontal = BFBTheme.spacing.horizontalPadding,
            vertical = 0.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters here: the background fills the full iconSize box, then
        // iconPadding shrinks the image inside it, leaving a coloured margin around the icon. The
        // content description is the same string whatever iconRes is.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = R.string.icon_summary),
            modifier = Modifier
                .background(
                    color = BFBTheme.colors.iconBackground,
                    shape = RoundedCornerShape(BFBTheme.radius.cornerRadius),
                )
                .size(BFBTheme.spacing.iconSize)
                .padding(
                    BFBTheme.spacing.iconPadding,
                ),
            colorFilter = ColorFilter.tint(color = BFBTheme.colors.iconTint),
        )
        // CenterHorizontally centres the shorter of the two texts under the longer one instead of
        // aligning both to the start.
        Column(
            modifier = Modifier.padding(start = BFBTheme.spacing.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = titleRes),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )
            Text(
                text = stringResource(id = subtitleRes),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
            )
        }
    }
}
