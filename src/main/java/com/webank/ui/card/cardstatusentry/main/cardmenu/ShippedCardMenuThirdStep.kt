/*
 * Builds the last shipped-card step, a centred heading above a full-width description that
 * contains one clickable help phrase. LinkifiedText receives the description, the phrase and two
 * span styles, and reports taps through the callback passed in as onClick.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.design_system.foundation.BFBTheme

/**
 * Shipped-card help step: a title over a description whose help-link text is styled in the primary
 * colour. onClick is handed to LinkifiedText as onLinkClick.
 */
@Composable
internal fun ShippedCardMenuThirdStep(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            style = BFBTheme.typography.h3,
            color = BFBTheme.colors.textPrimary,
            text = stringResource(R.string.card_status_shipped_title),
        )
        // Both styles are converted to SpanStyle, which keeps only character-level attributes such
        // as colour and font. The body text uses body1 in the secondary colour, and the link uses
        // the smaller caption1 in the primary colour.
        LinkifiedText(
            text = stringResource(R.string.card_status_shipped_description),
            linkText = stringResource(R.string.card_status_shipped_help_link),
            textStyle = BFBTheme.typography.body1.copy(color = BFBTheme.colors.textSecondary).toSpanStyle(),
            linkStyle = BFBTheme.typography.caption1.copy(color = BFBTheme.colors.primary).toSpanStyle(),
            modifier = Modifier
                .fillMaxWidth(),
            onLinkClick = remember(onClick) { { onClick() } },
        )
    }
}
