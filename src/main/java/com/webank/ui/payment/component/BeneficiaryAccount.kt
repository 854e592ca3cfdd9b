/*
 * Renders one saved beneficiary as a tappable account row. BeneficiaryAccount turns the
 * Beneficiary's name, label and IBAN into display values and passes them to accountContact,
 * together with an initials avatar and a trailing view. Taps are reported as the beneficiary
 * converted to an AccountUiModel.External. The two previews render sample data: one with a right
 * arrow, and one with an empty label and no trailing view.
 */
package com.webank.ui.payment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.webank.common_ui_compose.extension.colorFromHash
import com.webank.core.extensions.initialsOfWords
import com.webank.core.extensions.maskMiddle
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.component.contact.accountContact
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.payment.model.Beneficiary
import com.webank.repo.payment.model.BeneficiaryStatus
import com.webank.ui.payment.accounts.mapper.toExternalModel
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.beneficiary.mock.sampleBeneficiary
import com.webank.ui.payment.common.TrailingViewType

/**
 * trailingText and onTrailingClick are only forwarded to createTrailingView as its ghost text and
 * ghost click, together with trailingViewType.
 */
@Composable
fun BeneficiaryAccount(
    modifier: Modifier = Modifier,
    beneficiary: Beneficiary,
    trailingViewType: TrailingViewType,
    trailingText: String? = null,
    onTrailingClick: (() -> Unit)? = null,
    onClick: ((AccountUiModel.External) -> Unit)? = null
) {
    // The avatar background and the initials are both derived from the name alone.
    val color = Color(beneficiary.name.colorFromHash())
    val initials = beneficiary.name.initialsOfWords()
    // A null or blank label gives an empty string. Any other label gets a "| " prefix, so "Rent"
    // becomes "| Rent".
    val subview = beneficiary.label.takeUnless { it.isNullOrBlank() }
        ?.let { "| $it" } ?: ""
    val maskedIban = beneficiary.iban.maskMiddle
    // composed is needed because remember can only run inside composition, and it keeps one
    // interaction source across recompositions. The background is applied before the click
    // handling.
    accountContact(
        titleText = beneficiary.name,
        label = subview,
        iban = maskedIban,
        avatar = {
            AvatarText(
                initials = initials,
                backgroundColor = color,
                avatarTextSize = AvatarTextSize.SMALL
            )
        },
        chevron = createTrailingView(
            type = trailingViewType,
            ghostText = trailingText,
            ghostOnClick = onTrailingClick
        ),
        modifier = modifier
            .background(BFBTheme.colors.background, RectangleShape)
            .composed {
                // Clickable without ripple indication
                val interactionSource = remember { MutableInteractionSource() }
                // indication = null removes the ripple. The beneficiary is converted to the
                // external model only when tapped. With onClick null, the row still takes the
                // click but does nothing.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick?.invoke(beneficiary.toExternalModel()) },
                )
            },
    )
}

@Preview
@Composable
fun BeneficiaryContactPreview() {
    BeneficiaryAccount(
        beneficiary = sampleBeneficiary,
        trailingViewType = TrailingViewType.ARROW_RIGHT
    )
}

/**
 * The empty label exercises the blank-label branch, so no "| " separator is shown, and
 * TrailingViewType.NONE is passed for the trailing view.
 */
@Preview
@Composable
fun BeneficiaryContactWithoutLabelAndTrailingViewPreview() {
    BeneficiaryAccount(
        beneficiary = Beneficiary(
            id = "917132b3-3f40-4bdd-bfb0-15d845126d0f",
            name = "Camille Moreau",
            iban = "AT483200000012345864",
            label = "",
            bic = "PSSTFRPPCNE",
            bankName = "Ca",
            status = BeneficiaryStatus.PENDING,
            isFromBforBank = false
        ),
        trailingViewType = TrailingViewType.NONE
    )
}
