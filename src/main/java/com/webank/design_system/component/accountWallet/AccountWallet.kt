/*
 * Draws an account balance card in one of two layouts chosen by `AccountWalletVersion`.
 * `AccountWallet` wraps a `Card` and `Column`, and hands the account label and amount to the
 * private `BalanceText`. Only in `DEFAULT` does it add a row holding three caller-supplied action
 * slots. `BalanceText` picks the amount's color from the text itself and switches between plain
 * emphasized text and `SpannedAmount`. Two previews render one card per version with sample slot
 * content.
 */
package com.webank.design_system.component.accountWallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevation

/**
 * The three action slots are required parameters for every version, but `MINIFIED` never invokes
 * them, so whatever is passed there is not composed.
 */
@Composable
fun AccountWallet(
    modifier: Modifier = Modifier,
    version: AccountWalletVersion = AccountWalletVersion.DEFAULT,
    amount: String,
    emphasized: Boolean = false,
    firstIconTextAction: @Composable () -> Unit,
    secondIconTextAction: @Composable () -> Unit,
    thirdIconTextAction: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(BFBTheme.radius.medium)
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        elevation = cardElevation,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            // `DEFAULT` pads only the top because the action row below supplies the bottom
            // spacing. `MINIFIED` has nothing after the balance, so it takes large padding on both
            // vertical sides instead.
            BalanceText(
                modifier =
                    if (version == AccountWalletVersion.DEFAULT) {
                        Modifier.padding(top = BFBTheme.spacing.medium)
                    } else {
                        Modifier.padding(vertical = BFBTheme.spacing.large)
                    },
                emphasized = emphasized,
                amount = amount,
            )
            if (version == AccountWalletVersion.DEFAULT) {
                // `SpaceBetween` pins the first slot to the start edge and the third to the end
                // edge, splitting the leftover width evenly into the two gaps.
                Row(modifier = Modifier
                    .padding(top = BFBTheme.spacing.small, bottom = BFBTheme.spacing.medium)
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    firstIconTextAction.invoke()
                    secondIconTextAction.invoke()
                    thirdIconTextAction.invoke()
                }
            }
        }
    }
}

@ComponentPreview
@Composable
fun AccountWalletDefaultPreview() {
    AccountWallet(
        modifier = Modifier.padding(BFBTheme.spacing.medium),
        version = AccountWalletVersion.DEFAULT,
        amount = "23 456,78",
        emphasized = false,
        firstIconTextAction = AccountWalletSingletons.balanceTransferLambda,
        secondIconTextAction = AccountWalletSingletons.copyIbanLambda,
        thirdIconTextAction = AccountWalletSingletons.manageAccountLambda,
    )
}

@ComponentPreview
@Composable
fun AccountWalletMinifiedPreview() {
    // With `MINIFIED`, the `negative*` lambdas passed here are never called, so the preview shows
    // only the balance. "23 456,78" has no hyphen, so it renders in the primary color.
    AccountWallet(
        modifier = Modifier.padding(BFBTheme.spacing.medium),
        version = AccountWalletVersion.MINIFIED,
        amount = "23 456,78",
        emphasized = false,
        firstIconTextAction = AccountWalletSingletons.negativeBalanceTransferLambda,
        secondIconTextAction = AccountWalletSingletons.negativeCopyIbanLambda,
        thirdIconTextAction = AccountWalletSingletons.negativeManageAccountLambda,
    )
}

@Composable
private fun BalanceText(modifier: Modifier = Modifier, amount: String, emphasized: Boolean) {
    // Any hyphen anywhere in the string selects the negative color. For example, "-120,00" is
    // drawn negative, while "23 456,78" is drawn primary.
    val color =
        if (amount.contains("-")) {
            BFBTheme.colors.negative
        } else {
            BFBTheme.colors.primary
        }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.current_account_name),
            style = BFBTheme.typography.body1,
            color = BFBTheme.colors.onSurface,
        )
        // The emphasized branch ignores the computed `color` and always uses primary at `h5`, even
        // for an amount containing a minus sign.
        if (emphasized) {
            Text(text = amount, style = BFBTheme.typography.h5, color = BFBTheme.colors.primary)
        } else {
            // Only this branch receives the sign-dependent color, with the amount aligned to the
            // start.
            SpannedAmount(
                amount = amount,
                color = color,
                align = TextAlign.Start,
            )
        }
    }
}
