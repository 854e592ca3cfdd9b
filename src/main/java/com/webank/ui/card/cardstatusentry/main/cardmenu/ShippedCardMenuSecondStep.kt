/*
 * Shows the shipped-card status step with the same layout and styling as the ordered step: a
 * centred h3 heading above a caption line carrying statusDate. Only the title resource differs.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun ShippedCardMenuSecondStep(
    statusDate: String,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The arguments are named, so their order has no effect; style is listed before text here.
        Text(
            style = BFBTheme.typography.h3,
            color = BFBTheme.colors.textPrimary,
            text = stringResource(R.string.card_status_shipped_screen_title),
        )
        // statusDate fills the placeholder in status_date_prefix unchanged.
        Text(
            text = stringResource(R.string.status_date_prefix, statusDate),
            style = BFBTheme.typography.caption1,
            color = BFBTheme.colors.textSecondary,
        )
    }
}
