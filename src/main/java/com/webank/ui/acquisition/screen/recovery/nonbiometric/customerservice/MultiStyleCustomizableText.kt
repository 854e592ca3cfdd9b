/*
 * Two small text layouts for the recovery support screens, both built from string resource ids and
 * themed colors and styles. MultiStyleCustomizableText stacks a regular row and an optional bold
 * row in body style. TitleAndTextLayout puts a title above a body text, separated by the theme's
 * body top padding.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.webank.design_system.foundation.BFBTheme

/** The support text: a regular first row and an optional bold second row. */
@Composable
fun MultiStyleCustomizableText(@StringRes textResourceFirstRow: Int, @StringRes textResourceSecondRow: Int? = null) {
    Column {
        Text(text = stringResource(textResourceFirstRow), color = BFBTheme.colors.bodyTextColor, style = BFBTheme.typography.bodyStyle)
        // With the default null, only the first row is drawn. A given id adds a second row that
        // differs from the first only in its bold weight.
        textResourceSecondRow?.let {
            Text(
                text = stringResource(it),
                color = BFBTheme.colors.bodyTextColor,
                style = BFBTheme.typography.bodyStyle,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/** A title with its text below it. */
@Composable
fun TitleAndTextLayout(@StringRes titleResource: Int, @StringRes textResource: Int) {
    Column {
        // The title uses the title color and style, and the body below it uses bodyTopPadding as
        // the gap between them.
        Text(text = stringResource(titleResource), color = BFBTheme.colors.titleTextColor, style = BFBTheme.typography.titleStyle)
        Text(
            text = stringResource(textResource),
            modifier = Modifier.padding(top = BFBTheme.spacing.bodyTopPadding),
            color = BFBTheme.colors.bodyTextColor,
            style = BFBTheme.typography.bodyStyle,
        )
    }
}
