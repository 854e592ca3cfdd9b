/*
 * Draws the account balance area: a medium-height background first, then one top-centered element
 * chosen from the balance state. Success shows the amount, Loading shows a shimmer placeholder,
 * Error shows a warning icon, and Idle adds nothing over the background. All three visible
 * branches use the same full-width, top-padded, top-centered box, so only the inner element
 * differs between states.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.BackgroundContent
import com.webank.common_ui_compose.ui.component.BackgroundHeight
import com.webank.common_ui_compose.ui.component.textShimmerSkeleton
import com.webank.design_system.component.accountWallet.SpannedAmount
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.BalanceState

@Composable
internal fun BalanceContent(
    balanceState: BalanceState
) {
    // Box stacks its children in order, so the background drawn first sits beneath whatever state
    // content follows it.
    Box {
        BackgroundContent(height = BackgroundHeight.MEDIUM)

        // Idle emits nothing, so only the background shows until the state moves to Loading,
        // Success or Error.
        when (balanceState) {
            is BalanceState.Success -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = BFBTheme.dimens.topPadding),
                    contentAlignment = Alignment.TopCenter

                ) {
                    // SpannedAmount gets balanceAmount unchanged, so any formatting happens there;
                    // here it is only centered and given the theme text color.
                    SpannedAmount(
                        amount = balanceState.balanceAmount,
                        color = BFBTheme.colors.textColor,
                        align = TextAlign.Center
                    )
                }
            }

            is BalanceState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = BFBTheme.dimens.topPadding),
                    contentAlignment = Alignment.TopCenter

                ) {
                    // The placeholder is a fixed 210 by 210 dp square with the theme corner
                    // radius, whatever the width of the real amount.
                    textShimmerSkeleton(
                        modifier = Modifier.size(210.dp),
                        shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)
                    )
                }
            }

            is BalanceState.Error -> {
                // On error this composable shows only the icon and offers no retry action.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = BFBTheme.dimens.topPadding),
                    contentAlignment = Alignment.TopCenter

                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning_account),
                        contentDescription = ""
                    )
                }
            }

            is BalanceState.Idle -> {}
        }
    }
}
