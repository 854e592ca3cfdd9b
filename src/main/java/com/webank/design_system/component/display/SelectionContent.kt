/*
 * Draws a rounded, bordered card row holding optional leading content, a title with an optional
 * subtitle below it, and an optional trailing icon, plus a preview that shows one instance. All
 * sizes, colors, radii and text styles come from BFBTheme. The two functions share nothing but
 * that theme.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.webank.design_system.component.ComponentNoBackgroundColorPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * Only title is required. The border and background defaults are read from BFBTheme when the
 * composable is called, so they follow the current theme.
 */
@Composable
fun SelectionContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    iconRes: Int? = null,
    iconTint: Color? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    borderColor: Color = BFBTheme.colors.defaultBorderColor(),
    backgroundColor: Color = BFBTheme.colors.background,
    onClick: (() -> Unit)? = null
) {
    // Modifier order matters here. Background and border use the same rounded shape, and clip
    // comes before clickable so the ripple stays inside the corners. Padding comes after
    // clickable, so taps on the padding count too. With a null onClick, clickable is disabled and
    // there is no ripple or click behavior.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            .border(
                width = BFBTheme.borders.width,
                color = borderColor,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            .clip(RoundedCornerShape(BFBTheme.radius.medium))
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(
                start = BFBTheme.dimens.padding,
                top = BFBTheme.dimens.padding,
                end = BFBTheme.dimens.padding,
                bottom = BFBTheme.dimens.bottomPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading slot and its gap exist only when leadingContent is given. Otherwise the
        // title starts right at the padding.
        leadingContent?.let {
            it()
            // An empty Spacer with end padding acts as a fixed horizontal gap of the theme
            // spacing.
            Spacer(modifier = Modifier.padding(end = BFBTheme.dimens.spacing))
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = BFBTheme.colors.primaryTextColor(),
                style = BFBTheme.typography.title
            )
            // A null subtitle leaves out the second Text entirely.
            subtitle?.let { subtitleText ->
                Text(
                    text = subtitleText,
                    color = BFBTheme.colors.secondaryTextColor(),
                    style = BFBTheme.typography.subtitle
                )
            }
        }
        // The icon gets start padding to separate it from the text. Its tint falls back to the
        // theme's default icon color. Its null contentDescription makes it decorative to
        // accessibility services.
        iconRes?.let {
            Icon(
                modifier = Modifier.padding(start = BFBTheme.dimens.spacing),
                painter = painterResource(id = it),
                contentDescription = null,
                tint = iconTint ?: BFBTheme.colors.defaultIconColor()
            )
        }
    }
}

@ComponentNoBackgroundColorPreview
@Composable
fun SelectionContentPreview() {
    Box(
        modifier = Modifier.padding(BFBTheme.dimens.spacing),
        contentAlignment = Alignment.TopStart
    ) {
        // The subtitle holds a newline, so it renders on two lines.
        SelectionContent(
            title = "Boost",
            subtitle = "6 mois gratuits \n80 € offerts",
            onClick = {}
        )
    }
}
