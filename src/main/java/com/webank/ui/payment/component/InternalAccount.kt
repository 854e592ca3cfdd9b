/*
 * Renders one internal account as a tappable row built from an AccountUiModel.Internal. The title
 * comes from the account type and the subtitle from the balance. Both go to one of two
 * design-system layouts, chosen by withBorder. Both layouts share the same leading avatar and a
 * trailing view built by createTrailingView from trailingViewType and selected, and both forward
 * taps to onAccountClicked. Four previews cover combinations of the mock accounts, border and
 * trailing type.
 */
package com.webank.ui.payment.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.core.extensions.formatAmount
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.component.contact.accountContact
import com.webank.design_system.component.container.CardAccount
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.TrailingViewType
import com.webank.ui.payment.workflow.mock.currentAccount
import com.webank.ui.payment.workflow.mock.savingsAccount

/**Displays internal account info in a [CardAccount] when bordered, otherwise in an [accountContact].*/
@Composable
fun InternalAccount(
    modifier: Modifier = Modifier,
    account: AccountUiModel.Internal,
    withBorder: Boolean,
    selected: Boolean = false,
    trailingViewType: TrailingViewType,
    onAccountClicked: () -> Unit,
) {
    // Only the isCSL flag picks the title: true gives the saving-account string resource, false
    // the current-account one.
    val metadata = if (account.isCSL) {
        stringResource(id = R.string.common_saving_account_bforbank)
    } else {
        stringResource(id = R.string.common_current_account)
    }
    val subtext = account.balance
        ?.let {
            it.amount
                ?.toDoubleOrNull()
                ?.formatAmount(
                    currencyCode = it.currency
                )
        } ?: ""

    // The balance text is the card's subtitle here but the contact's label in the other branch,
    // while the title stays the same in both.
    if (withBorder) {
        CardAccount(
            modifier = modifier,
            leadingIcon = { InternalLeadingIcon() },
            titleText = metadata,
            subtitleText = subtext,
            trailingView = createTrailingView(
                type = trailingViewType,
                isSelected = selected
            ),
            onClick = { onAccountClicked() }
        )
    } else {
        // accountContact is given no click callback, so taps are handled through the modifier
        // below.
        accountContact(
            // Clickable without ripple indication
            modifier = modifier.composed {
                // Inside composed, remember keeps one interaction source per use of the modifier
                // across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onAccountClicked() }
                )
            },
            label = subtext,
            titleText = metadata,
            avatar = { InternalLeadingIcon() },
            chevron = createTrailingView(
                type = trailingViewType,
                isSelected = selected
            )
        )
    }
}

/**
 * Shared by both layouts, so every internal account gets the same small card-icon avatar in the
 * theme's avatar colour.
 */
@Composable
internal fun InternalLeadingIcon() {
    AvatarIcon(
        icon = R.drawable.ic_card,
        iconColor = BFBTheme.colors.avatarIconColor,
        avatarIconSize = AvatarIconSize.SMALL
    )
}

/**
 * Bordered card with the savings mock, selected, and the ARROW_BOTTOM trailing view.
 */
@Preview
@Composable
private fun InternalAccountWithArrowPreview() {
    InternalAccount(
        account = savingsAccount,
        withBorder = true,
        selected = true,
        trailingViewType = TrailingViewType.ARROW_BOTTOM,
        onAccountClicked = {}
    )
}

/**
 * Same bordered savings card, but with a radio button.
 */
@Preview
@Composable
private fun InternalAccountWithBorderPreview() {
    InternalAccount(
        account = savingsAccount,
        withBorder = true,
        selected = true,
        trailingViewType = TrailingViewType.RADIO_BUTTON,
        onAccountClicked = {}
    )
}

/**
 * Borderless row with the current-account mock, unselected, and no trailing view.
 */
@Preview
@Composable
private fun InternalAccountWithoutBorderPreview() {
    InternalAccount(
        account = currentAccount,
        withBorder = false,
        selected = false,
        trailingViewType = TrailingViewType.NONE,
        onAccountClicked = {}
    )
}

/**
 * Borderless row with the savings mock and a selected radio button.
 */
@Preview
@Composable
private fun SelectedInternalAccountWithoutBorderPreview() {
    InternalAccount(
        account = savingsAccount,
        withBorder = false,
        selected = true,
        trailingViewType = TrailingViewType.RADIO_BUTTON,
        onAccountClicked = {},
    )
}
