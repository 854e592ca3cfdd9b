/*
 * Renders an IDE design-time preview of GreyCardsList in which both rows carry a non-null third
 * text argument, unlike the null-argument preview beside it.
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
private fun GreyListCardWithSubtitlePreview() {
    // filledDivider is omitted, so this call relies on the default value that GreyCardsList
    // declares for that parameter.
    GreyCardsList(
        modifier = Modifier.padding(BFBTheme.spacing.small),
        items = listOf(
            ListCardItem(R.drawable.ic_card, "Carte en plastique recyclé", "avec une carte virtuelle en plus"),
            ListCardItem(R.drawable.ic_shield, "Assurances voyages et neige", "pour des vacances plus sereines")
        )
    )
}
