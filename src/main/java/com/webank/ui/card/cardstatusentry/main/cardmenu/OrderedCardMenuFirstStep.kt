/*
 * Shows the ordered-card status step as a centred column, with a large primary-coloured heading
 * above a smaller secondary-coloured date line. It keeps no state; the caller passes statusDate
 * already formatted as text.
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
internal fun OrderedCardMenuFirstStep(
    statusDate: String,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.card_status_ordered_screen_title),
            style = BFBTheme.typography.h3,
            color = BFBTheme.colors.textPrimary,
        )
        // statusDate is the format argument of status_date_prefix, so the string resource decides
        // where the date appears, and the text is shown as given without parsing.
        Text(
            text = stringResource(R.string.status_date_prefix, statusDate),
            style = BFBTheme.typography.caption1,
            color = BFBTheme.colors.textSecondary,
        )
    }
}
