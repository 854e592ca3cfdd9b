/*
 * Draws one Beneficiary as a tappable account card. The name becomes the title, the initials
 * avatar and the avatar colour; the optional label becomes the subtitle; the IBAN appears only in
 * masked form. The card offers two independent actions: the trailing ghost button forwards onClick
 * unchanged, while a tap on the card body converts the beneficiary to an AccountUiModel.External
 * and hands it to onSelect.
 */
package com.webank.ui.payment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.extension.colorFromHash
import com.webank.core.extensions.initialsOfWords
import com.webank.core.extensions.maskMiddle
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.component.container.CardAccount
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.payment.model.Beneficiary
import com.webank.ui.payment.accounts.mapper.toExternalModel
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.beneficiary.mock.pendingBeneficiaries
import com.webank.ui.payment.common.TrailingViewType

@Composable
fun PendingBeneficiaryAccount(
    modifier: Modifier = Modifier,
    beneficiary: Beneficiary,
    onClick: (() -> Unit)? = null,
    onSelect: ((AccountUiModel.External) -> Unit)? = null
) {
    val name = beneficiary.name
    // Initials and avatar colour both come from the name alone, so the avatar needs no stored
    // styling and changes whenever the name changes.
    val initials = name.initialsOfWords()
    val bg = Color(name.colorFromHash())
    // A missing label becomes an empty subtitle rather than null.
    val subInfo = beneficiary.label.orEmpty()

    // Only the masked IBAN is passed to the card; the full value is never handed to the UI here.
    val displayIban = beneficiary.iban.maskMiddle

    // toExternalModel runs inside the click lambda, so the conversion happens on each tap, not on
    // each recomposition. When onSelect is null, a card tap does nothing.
    CardAccount(
        modifier = modifier
            .background(
                color = BFBTheme.colors.background,
                shape = RectangleShape
            )
            .padding(vertical = BFBTheme.spacing.itemVerticalPadding),
        titleText = name,
        subtitleText = subInfo,
        captionText = displayIban,
        leadingIcon = getInitialLeadingIcon(initials = initials, backgroundColor = bg),
        trailingView = createTrailingView(
            type = TrailingViewType.GHOST_BUTTON,
            ghostText = stringResource(R.string.select_beneficiary_pending_item_button_label),
            ghostOnClick = onClick,
        ),
        onClick = {
            onSelect?.invoke(beneficiary.toExternalModel())
        }
    )
}

/**
 * The function returns a composable lambda instead of drawing the avatar, so CardAccount decides
 * where the avatar is placed.
 */
@Composable
private fun getInitialLeadingIcon(initials: String, backgroundColor: Color): @Composable () -> Unit = {
    AvatarText(initials = initials, backgroundColor = backgroundColor, avatarTextSize = AvatarTextSize.SMALL)
}

@Preview
@Composable
private fun PendingAccountPreview() {
    // No onSelect is given, so in the preview only the ghost button has a handler.
    PendingBeneficiaryAccount(
        modifier = Modifier.fillMaxWidth(),
        beneficiary = pendingBeneficiaries[0],
        onClick = {}
    )
}
