/*
 * Shows a dismissable bottom sheet with a fixed title from string resources and a subtitle passed
 * in by the caller. Both texts sit in a top-aligned column, fill the full width and use the
 * theme's primary text colour. Dismissal is reported through onClose. The preview renders a sample
 * subtitle with a close action that does nothing.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.BottomSheetContainer
import com.webank.design_system.foundation.BFBTheme

@Composable
fun OfferInformationBottomSheet(
    subtitle: String,
    onClose: () -> Unit
) {
    // The sheet's dismissal goes straight to onClose, so hiding the sheet is left to the caller's
    // state.
    BottomSheetContainer(
        onDismiss = onClose,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.savings_detail_more_info_sheet_title),
                modifier = Modifier.fillMaxWidth(),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title
            )
            // Padded at the top by the theme's content spacing to separate it from the title.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.contentSpacing)
                    .fillMaxWidth(),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.body
            )
        }
    }
}

@Preview
@Composable
private fun OfferInformationBottomSheetPreview() {
    OfferInformationBottomSheet(
        subtitle = "Les conditions du taux",
        onClose = {}
    )
}
