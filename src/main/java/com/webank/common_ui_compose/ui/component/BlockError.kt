/*
 * Draws an error block: a circular icon badge, a centered description and a tappable link that
 * calls onClick. BlockError stacks these in a full-width Column and hands the badge to
 * IconWithColoredBackground, passing iconColor as the circle fill. Spacing, typography and default
 * colors all come from BFBTheme.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Only modifier and the three colors have defaults, so description, linkText and onClick must be
 * supplied. The color defaults read BFBTheme at call time, so they follow whatever theme is in
 * effect.
 */
@Composable
fun BlockError(
    modifier: Modifier = Modifier,
    description: String,
    linkText: String,
    descriptionColor: Color = BFBTheme.colors.textSecondary,
    linkColor: Color = BFBTheme.colors.error,
    iconColor: Color = BFBTheme.colors.errorText,
    onClick: () -> Unit
) {
    // fillMaxWidth is appended after the caller's modifier, so centering places each child in the
    // middle of the full width.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This bottom padding and the link's top padding give equal medium gaps on both sides of
        // the description.
        IconWithColoredBackground(
            modifier = Modifier.padding(
                bottom = BFBTheme.spacing.medium
            ),
            color = iconColor
        )
        Text(
            text = description,
            color = descriptionColor,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.bodyText1Medium
        )
        // linkText is passed as both text and linkText, so the link span (linkColor, bold) is the
        // entire string rather than a substring of it.
        LinkifiedText(
            modifier = Modifier.padding(top = BFBTheme.spacing.medium),
            text = linkText,
            textStyle = BFBTheme.typography.bodyText1Medium
                .copy(color = BFBTheme.colors.textSecondary)
                .toSpanStyle(),
            linkText = linkText,
            linkStyle = BFBTheme.typography.bodyText1Bold
                .copy(color = linkColor)
                .toSpanStyle(),
            onLinkClick = onClick
        )
    }
}

/**
 * The caller's modifier comes first in the chain, so padding passed in sits outside the circle.
 * The background then fills the 36-size box set by size.
 */
@Composable
fun IconWithColoredBackground(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // background icon
    Box(
        modifier = modifier.background(
            color = color,
            shape = CircleShape
        ).size(BFBTheme.dimens.icon36),
        contentAlignment = Alignment.Center
    ) {
        // The glyph is always white; color only fills the circle behind it.
        Icon(
            painter = painterResource(R.drawable.ic_circled_close),
            contentDescription = stringResource(id = R.string.banner_error),
            tint = BFBTheme.colors.white
        )
    }
}

@Preview
@Composable
internal fun BlockErrorPreview() {
    // Uses sample strings and leaves every color at its BFBTheme default.
    BlockError(
            modifier = Modifier.padding(all = BFBTheme.spacing.medium),
            description = "Oups, une erreur est survenue !",
            linkText = "Rafraîchir la page",
            onClick = {}
    )
}
