/*
 * Draws a loading placeholder for the balance area: one elevated card with two shimmering text
 * skeletons and a row of three action buttons underneath. BalanceLoadingContent passes straight
 * through to ShimmerBalanceContent, which places ShimmerCard in a top-start column. Nothing here
 * reads or holds state. Sizes come from BFBTheme tokens, AnimationConstants and a few fixed dp
 * widths.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.textShimmerSkeleton
import com.webank.design_system.component.icon.IconTextAction
import com.webank.design_system.component.icon.IconTextActionState
import com.webank.design_system.component.icon.IconTextActionVersion
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.account.screen.currentaccount.AnimationConstants

/**
 * Expression-bodied alias, so callers using either name render the same composable.
 */
@Composable
fun BalanceLoadingContent() = ShimmerBalanceContent()

@Composable
fun ShimmerBalanceContent() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerCard()
    }
}

@Composable
fun ShimmerCard() {
    // Padding is applied before background, so the surface colour fills only the area inside the
    // padding. The background reuses the card's medium-radius shape so its corners match the card
    // outline. The top inset is AnimationConstants.minHeight, not a BFBTheme spacing token. The
    // two padding calls set different sides, so none of the values are added together.
    Card(
        shape = RoundedCornerShape(BFBTheme.radius.medium),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AnimationConstants.minHeight, bottom = BFBTheme.dimens.large)
            .padding(horizontal = BFBTheme.dimens.large)
            .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.medium)),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = BFBTheme.dimens.mediumLarge,
                    bottom = BFBTheme.dimens.small
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after the fixed 120 dp width, so xlarge spacing is added below this
            // skeleton. The column has no arrangement spacing, so this padding is the only gap
            // before the next skeleton.
            textShimmerSkeleton(
                style = BFBTheme.typography.body,
                modifier = Modifier
                    .width(120.dp)
                    .padding(bottom = BFBTheme.dimens.xlarge),
                shape = RoundedCornerShape(BFBTheme.radius.medium),
            )

            // Title-styled skeleton, 200 dp wide, with a small corner radius, against the 120 dp
            // medium-radius one above.
            textShimmerSkeleton(
                style = BFBTheme.typography.title,
                modifier = Modifier.width(200.dp),
                shape = RoundedCornerShape(BFBTheme.radius.small),
            )

            // Placeholder actions while the balance loads; clicks do nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = BFBTheme.dimens.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each of the three buttons has weight 1f, so each takes a third of the row width
                // after the medium horizontal padding. That leaves SpaceBetween no spare space to
                // spread.
                IconTextAction(
                    modifier = Modifier.weight(1f),
                    version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
                    icon = R.drawable.ic_send,
                    title = R.string.current_account_my_account_action_balance_transfer,
                    onClick = {},
                )

                // Same enabled secondary style as the transfer button, so all three look identical
                // apart from icon and title.
                IconTextAction(
                    modifier = Modifier.weight(1f),
                    version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
                    icon = R.drawable.ic_copy,
                    title = R.string.current_account_my_account_action_balance_copy_iban,
                    onClick = {},
                )

                IconTextAction(
                    modifier = Modifier.weight(1f),
                    version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
                    icon = R.drawable.ic_more_home,
                    title = R.string.current_account_my_account_action_balance_manage_account,
                    onClick = {},
                )
            }
        }
    }
}
