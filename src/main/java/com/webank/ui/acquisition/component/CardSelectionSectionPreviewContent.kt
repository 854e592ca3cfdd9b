/*
 * Shows a design-time preview of CardSelectionSection, using fixed resources and sample text,
 * inside padding from the theme.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Preview(showBackground = true)
@Composable
private fun CardSelectionSectionPreview() {
    Box(modifier = Modifier.padding(BFBTheme.dimens.spacing), contentAlignment = Alignment.TopStart) {
        // No onClick is passed, so the default null is used. The newline in the subtitle shows how
        // the text wraps onto two lines.
        CardSelectionSection(
            iconRes = R.drawable.ic_filled_send,
            textRes = R.string.data_review_screen_section_contact,
            title = "Boost",
            subTitle = "6 mois gratuits \n80 € offerts",
            imageRes = R.drawable.illustration_card_basic_medium
        )
    }

}
