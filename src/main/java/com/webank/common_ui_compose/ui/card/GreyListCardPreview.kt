/*
 * Renders an IDE design-time preview of GreyCardsList with two icon-and-text rows, so the layout
 * can be checked without running the app.
 */
package com.webank.common_ui_compose.ui.card

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Preview
@Composable
private fun GreyListCardPreview() {
    // Both rows pass null as the third ListCardItem argument, and filledDivider is set to true.
    GreyCardsList(
        modifier = Modifier.padding(BFBTheme.spacing.small),
        items = listOf(
            ListCardItem(R.drawable.ic_card, "Carte en plastique recyclé", null),
            ListCardItem(R.drawable.ic_shield, "Assurances voyages et neige", null)
        ),
        filledDivider = true
    )
}
