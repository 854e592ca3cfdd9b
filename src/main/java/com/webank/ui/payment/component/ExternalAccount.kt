/*
 * Renders the external-account option of a payment account list, as either a bordered card or a
 * flat contact row. Both forms show the same title and description strings, the same profile
 * avatar from ExternalLeadingIcon and a radio-button trailing view built from selected, so only
 * the container and the click handling differ. The caller holds the selection state and learns of
 * taps through onAccountClicked.
 */
package com.webank.ui.payment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.component.contact.accountContact
import com.webank.design_system.component.container.CardAccount
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.common.TrailingViewType

/**
 * Stateless: selected is only read here, so the radio button changes only when the caller
 * recomposes with a new value after onAccountClicked fires.
 */
@Composable
internal fun ExternalAccount(
    modifier: Modifier = Modifier,
    withBorder: Boolean,
    selected: Boolean,
    onAccountClicked: () -> Unit,
) {
    // withBorder picks the container; for example, withBorder = true with selected = true gives a
    // card whose radio button is checked.
    if (withBorder) {
        CardAccount(
            modifier = modifier,
            titleText = stringResource(R.string.transfer_account_external_name),
            subtitleText = stringResource(R.string.transfer_account_external_description),
            leadingIcon = { ExternalLeadingIcon() },
            trailingView = createTrailingView(type = TrailingViewType.RADIO_BUTTON, isSelected = selected),
            onClick = { onAccountClicked() },
        )
    } else {
        // The flat row takes its click from the modifier chain, drawn over the theme background,
        // not from an onClick parameter.
        accountContact(
            modifier =
                modifier
                    .background(BFBTheme.colors.background, RectangleShape)
                    // Clickable without ripple indication
                    .composed {
                        // remember keeps one interaction source across recompositions of this
                        // composed modifier; with indication set to null, a tap calls
                        // onAccountClicked and shows no ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onAccountClicked() },
                        )
                    },
            titleText = stringResource(R.string.transfer_account_external_name),
            label = stringResource(R.string.transfer_account_external_description),
            avatar = { ExternalLeadingIcon() },
            chevron = createTrailingView(type = TrailingViewType.RADIO_BUTTON, isSelected = selected),
        )
    }
}

/**
 * Both branches use this helper, so the avatar looks the same in the card and in the row.
 */
@Composable
internal fun ExternalLeadingIcon() =
    AvatarIcon(
        icon = R.drawable.ic_profile,
        backgroundColor = BFBTheme.colors.primary,
        avatarIconSize = AvatarIconSize.SMALL,
    )

/**
 * Bordered, selected variant; the empty lambda ignores taps.
 */
@Composable
private fun SelectedExternalAccountWithBorderPreview() {
    ExternalAccount(withBorder = true, selected = true, onAccountClicked = {})
}

/**
 * Flat, unselected variant.
 */
@Composable
private fun UnselectedExternalAccountWithoutBorderPreview() {
    ExternalAccount(withBorder = false, selected = false, onAccountClicked = {})
}
