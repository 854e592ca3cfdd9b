/*
 * Renders one paragraph describing how a card limit can be changed. It fills the description
 * resource with the limit type's label, the minimum offer, the offer amount and the time frame.
 */
package com.webank.ui.card.cardstatusentry.limits

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun UpdateCardLimitDescription(
    typeCardLimit: TypeCardLimit,
    data: LimitCardUI
){
    // The format arguments must stay in this order to match the resource's placeholders.
    // Whitespace is removed from the offer amount, so "1 500 €" becomes "1500€".
    Text(
        modifier = Modifier.padding(vertical = BFBTheme.dimens.spacing),
        textAlign = TextAlign.Start,
        text = stringResource(
            id = R.string.update_card_limit_description,
            stringResource(id = typeCardLimit.labelRes),
            data.minOfferAmount,
            data.offerAmount.filterNot { it.isWhitespace() },
            data.timeFrame
        ),
        style = BFBTheme.typography.body,
        color = BFBTheme.colors.text,
    )
}
