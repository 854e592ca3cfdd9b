/*
 * Shows one account as a centred column: an avatar, the label, and optional IBAN and balance rows.
 * External accounts get a fixed card icon, and every other account type gets a text avatar built
 * from the label. The IBAN and balance rows appear only when their strings are non-empty, so
 * callers drop a row by leaving its default. The balance colour comes from the
 * DebtorBalanceStatus, and three statuses share the error colour. Two previews show an external
 * account with an IBAN and an internal account with a balance.
 */
package com.webank.ui.payment.accounts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.extension.colorFromHash
import com.webank.core.extensions.groupInFours
import com.webank.core.extensions.initialsOfWords
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.common.DebtorBalanceStatus

@Composable
fun AccountInformation(
    modifier: Modifier,
    accountType: AccountUIType,
    label: String,
    iban: String = "",
    balance: String = "",
    maxLines: Int = 1,
    status: DebtorBalanceStatus = DebtorBalanceStatus.DEFAULT,
) {
    Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {
        // Only External takes this branch; Internal and any other AccountUIType value fall through
        // to the text avatar.
        if (accountType == AccountUIType.External) {
            AvatarIcon(
                Modifier.align(Alignment.CenterHorizontally),
                R.drawable.ic_card,
                BFBTheme.colors.avatarBackground,
                avatarIconSize = AvatarIconSize.LARGE,
            )
        } else {
            // The background colour is computed from the label text by colorFromHash and wrapped
            // in Color, so it depends on the label, not on the account type.
            val bgColor = label.colorFromHash()
            val labelFull = label.initialsOfWords()
            AvatarText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                initials = labelFull,
                backgroundColor = Color(bgColor),
                avatarTextSize = AvatarTextSize.LARGE,
            )
        }
        Spacer(modifier = Modifier.height(BFBTheme.dimens.avatarLabelSpacing))
        // The caller sets the line limit, which defaults to 1. Unlike the IBAN and balance rows,
        // no ellipsis overflow is set here.
        Text(
            text = label,
            style = BFBTheme.typography.title,
            textAlign = TextAlign.Center,
            maxLines = maxLines
        )
        // The empty default skips this row entirely. groupInFours reformats the raw IBAN for
        // display.
        if (iban.isNotEmpty()) {
            Text(
                text = iban.groupInFours,
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        if (balance.isNotEmpty()) {
            val balanceColor =
                when (status) {
                    DebtorBalanceStatus.DEFAULT -> BFBTheme.colors.textSecondary
                    DebtorBalanceStatus.DEFAULT_CREDITOR -> BFBTheme.colors.textCreditor
                    DebtorBalanceStatus.ERROR, DebtorBalanceStatus.INSUFFICIENT_FOR_CLASSIC_PAYMENT,
                    DebtorBalanceStatus.INSUFFICIENT_FOR_SCHEDULED_PAYMENT -> BFBTheme.colors.textError
                }
            Text(
                text = balance,
                style = BFBTheme.typography.body,
                color = balanceColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Preview
@Composable
private fun ExternalAccountInformationPreview() {
    // No balance is passed, so only the card icon, label and IBAN rows render.
    AccountInformation(
        Modifier,
        AccountUIType.External,
        "Account Name",
        "FR7610011000201234567890188",
    )
}

@Preview
@Composable
private fun InternalAccountInformationPreview() {
    // With no IBAN and the DEFAULT status, this shows the text avatar, the label and the balance
    // in textSecondary.
    AccountInformation(
        Modifier,
        AccountUIType.Internal,
        "Account Name",
        balance = "2500,00 €",
    )
}
