package com.webank.ui.credit.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.webank.design_system.foundation.BFBTheme

/**
 * The body text is drawn at 8 sp, while the legal parenthesis keeps the theme's details size. Both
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
        defaultTextStyle = BFBTheme.typography.details.copy(color = BFBTheme.colors.detailsText(), fontSize = 8.sp),
        legalTextStyle = BFBTheme.typography.details.copy(color = BFBTheme.colors.detailsText())
    )
}
