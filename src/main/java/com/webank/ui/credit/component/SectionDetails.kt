package com.webank.ui.credit.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.webank.design_system.foundation.BFBTheme

/**
 * The body text keeps the theme's details size, while the legal parenthesis is drawn at 8 sp. Both
 * use the details text colour.
 */
@Composable
fun showSectionDetails(details: String) {
    TextWithLegalParenthesis(
        details,
        Modifier.padding(
            start = BFBTheme.spacing.contentPadding,
            end = BFBTheme.spacing.contentPadding,
            bottom = BFBTheme.spacing.contentPadding
        ),
        defaultTextStyle = BFBTheme.typography.details.copy(color = BFBTheme.colors.detailsText()),
        legalTextStyle = BFBTheme.typography.details.copy(color = BFBTheme.colors.detailsText(), fontSize = 8.sp)
    )
}
