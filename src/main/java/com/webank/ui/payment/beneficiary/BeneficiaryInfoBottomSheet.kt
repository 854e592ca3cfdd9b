/*
 * Renders a beneficiary's avatar, name and IBAN above two actions, transfer and delete.
 * BeneficiaryInfoBottomSheet stacks BeneficiaryInfo over BeneficiaryActions in one column. The two
 * callbacks pass unchanged down to the buttons, so the caller decides what each tap does. Nothing
 * here holds state: all content comes from the parameters and BFBTheme tokens.
 * BeneficiaryBottomSheetPreview feeds the sheet sample data and empty callbacks.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.bforbank.android.R
import com.webank.common_ui_compose.extension.colorFromHash
import com.webank.core.extensions.groupInFours
import com.webank.core.extensions.initialsOfWords
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.component.icon.IconTextAction
import com.webank.design_system.component.icon.IconTextActionState
import com.webank.design_system.component.icon.IconTextActionVersion
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.beneficiary.mock.sampleBeneficiary

@Composable
internal fun BeneficiaryInfoBottomSheet(
    beneficiaryName: String,
    beneficiaryIban: String,
    onTransferClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    // Padding comes before background, so the bottom spacing lies outside the painted background
    // area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(bottom = BFBTheme.spacing.bottomSpacing)
            .background(BFBTheme.colors.background, RectangleShape)
    ) {
        BeneficiaryInfo(beneficiaryName, beneficiaryIban)
        BeneficiaryActions(onTransferClicked, onDeleteClicked)
    }
}

@Composable
private fun BeneficiaryInfo(
    name: String,
    iban: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The initials and the background colour are both derived from the name alone; the IBAN
        // plays no part in the avatar.
        AvatarText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            initials = name.initialsOfWords(),
            backgroundColor = Color(name.colorFromHash()),
            avatarTextSize = AvatarTextSize.LARGE,
        )
        Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
        // Long names wrap to at most two lines and then end in an ellipsis, so the sheet cannot
        // grow without limit.
        Text(
            text = name,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = BFBTheme.typography.title
        )
        // The IBAN is shown through groupInFours rather than as passed in. Like the name it is
        // capped at two lines, and it is drawn in the secondary text colour.
        Text(
            text = iban.groupInFours,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = BFBTheme.typography.body,
            color = BFBTheme.colors.textSecondary()
        )
    }
}

@Composable
private fun BeneficiaryActions(
    onTransferClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    // spacedBy with CenterHorizontally keeps the buttons together as a centred group, with
    // itemSpacing between them, instead of spreading them across the full-width row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(BFBTheme.spacing.itemSpacing, Alignment.CenterHorizontally),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.sectionSpacing)
    ) {
        TransferButton(onTransferClicked)
        DeleteButton(onDeleteClicked)
    }
}

@Composable
private fun TransferButton(onClick: () -> Unit) {
    // The button is always enabled, and onClick is the caller's onTransferClicked passed straight
    // through.
    IconTextAction(
        version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
        icon = R.drawable.ic_send,
        title = R.string.select_beneficiary_bottom_sheet_transfer_button_label,
        onClick = onClick
    )
}

/**
 * Uses the same enabled Positive.Secondary style as the transfer button; only the icon, label and
 * callback differ.
 */
@Composable
private fun DeleteButton(onClick: () -> Unit) {
    IconTextAction(
        version = IconTextActionVersion.Positive.Secondary(IconTextActionState.ENABLED),
        icon = R.drawable.ic_trash,
        title = R.string.select_beneficiary_bottom_sheet_delete_button_label,
        onClick = onClick
    )
}

@Composable
private fun BeneficiaryBottomSheetPreview() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    ) {
        // The empty lambdas make taps do nothing in the preview.
        BeneficiaryInfoBottomSheet(
            beneficiaryName = sampleBeneficiary.name,
            beneficiaryIban = sampleBeneficiary.iban,
            onTransferClicked = {},
            onDeleteClicked = {},
        )
    }
}
