/*
 * Renders one saving account as a tappable card with its type on the left and, on the right,
 * either a pending label or its formatted balance. The same StatusUtils.isStatusInProgress check
 * picks both the label and the tap route, so an in-progress card shows the pending text and opens
 * the pending callback, while any other card opens the detail callback.
 */
package com.webank.ui.savings.dashboard.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.core.extensions.formatAmount
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.SavingAccount
import com.webank.ui.savings.utils.StatusUtils

@Composable
fun SubscribedProductCard(
    account: SavingAccount?,
    navigateToDetail: (String, String, String, String) -> Unit,
    navigateToPending: (String) -> Unit,
) {
    // A null account emits nothing at all, not even an empty card.
    account?.let {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BFBTheme.dimens.cardPadding)
                .clickable(
                    onClick = {
                        if (StatusUtils.isStatusInProgress(it.status)) {
                            // A null status is passed on as an empty string.
                            navigateToPending(it.status.orEmpty())
                        } else {
                            // Arguments go in the order type, id, status, then an empty string, so
                            // they must match the order the caller's lambda expects.
                            navigateToDetail(
                                it.type.orEmpty(),
                                it.id,
                                it.status.orEmpty(),
                                ""
                            )
                        }
                    }
                ),
            shape = RoundedCornerShape(BFBTheme.radius.cardCornerRadius),
            backgroundColor = BFBTheme.colors.cardBackground
        ) {
            // SpaceBetween pushes the two texts to opposite edges of the card.
            Row(
                modifier = Modifier.padding(BFBTheme.dimens.cardContentPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = it.type.orEmpty(),
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.label,
                    textAlign = TextAlign.Start
                )
                // The amount string is parsed to a Double before formatting, so a missing balance
                // or a non-numeric amount such as "abc" shows as an empty string.
                Text(
                    text = if (StatusUtils.isStatusInProgress(it.status)) stringResource(R.string.saving_pending_account)
                    else it.balance?.amount?.toDoubleOrNull()?.formatAmount().orEmpty(),
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.label,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

}
