/*
 * Draws a full-width banner with a rounded background, a tinted icon and text, taking its icon,
 * background and tint from a SnackBarStyle and its padding from BFBTheme spacing. SnackBar passes
 * one optional highlighted fragment and an optional click handler to LinkifiedText. When a handler
 * is given, it also makes the whole row clickable. SnackBarWithSpannedText hands several highlight
 * strings to SpannedText and has no click handling at all.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle

import com.bforbank.android.R
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme

/**
 * When onClick is null the row's clickable is disabled and the wrapper given to the link does
 * nothing. When it is set, tapping the row or the link runs the same onClick. modifiedText and
 * modifiedTextStyle reach LinkifiedText unchanged, null included.
 */
@Composable
fun SnackBar(
    modifier: Modifier = Modifier,
    snackBarStyle: SnackBarStyle,
    allText: String,
    allTextStyle: SpanStyle,
    modifiedText: String? = null,
    modifiedTextStyle: SpanStyle? = null,
    onClick: (() -> Unit)? = null
) {
    // RoundedCornerShape(percent = 30) sets each corner radius to 30% of the bar's shorter side,
    // so a 60dp tall bar gets 18dp corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = snackBarStyle.backgroundColor,
                shape = RoundedCornerShape(percent = 30)
            )
            .clickable(enabled = !(onClick == null), onClick = remember(onClick) { { onClick?.invoke() } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Aligning to Bottom overrides the row's CenterVertically for the icon alone, so when the
        // text wraps the icon sits at the lower edge. It has only start padding because the gap to
        // the text comes from the text's own horizontal padding.
        Icon(
            painter = painterResource(id = snackBarStyle.iconResId),
            contentDescription = stringResource(R.string.icon_box),
            modifier = Modifier
                .padding(start = BFBTheme.spacing.horizontalPadding)
                .align(alignment = Alignment.Bottom),
            tint = snackBarStyle.iconColor
        )

        // remember(onClick) builds a new wrapper only when onClick changes, so the lambda passed
        // to the link keeps the same identity across recompositions.
        LinkifiedText(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.horizontalPadding,
                vertical = BFBTheme.spacing.verticalPadding
            ),
            text = allText,
            textStyle = allTextStyle,
            linkText = modifiedText,
            linkStyle = modifiedTextStyle,
            onLinkClick = remember(onClick) { { onClick?.invoke() } }
        )
    }
}

/**
 * Uses the same background, icon and padding as SnackBar, but the row is never clickable. Every
 * string in modifiedTexts is given the single modifiedTextStyle.
 */
@Composable
fun SnackBarWithSpannedText(
    modifier: Modifier = Modifier,
    snackBarStyle: SnackBarStyle,
    allText: String,
    allTextStyle: SpanStyle,
    modifiedTexts: Array<String>,
    modifiedTextStyle: SpanStyle,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = snackBarStyle.backgroundColor,
                shape = RoundedCornerShape(percent = 30)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = snackBarStyle.iconResId),
            contentDescription = stringResource(R.string.icon_box),
            modifier = Modifier
                .padding(start = BFBTheme.spacing.horizontalPadding)
                .align(alignment = Alignment.Bottom),
            tint = snackBarStyle.iconColor
        )

        // Only the text padding is set here; the gap between icon and text comes from its
        // horizontal value.
        SpannedText(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.horizontalPadding,
                vertical = BFBTheme.spacing.verticalPadding
            ),
            text = allText,
            textStyle = allTextStyle,
            highlights = modifiedTexts,
            highlightStyle = modifiedTextStyle
        )
    }
}
