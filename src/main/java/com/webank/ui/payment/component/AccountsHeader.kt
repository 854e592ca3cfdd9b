/*
 * Renders a one-row payment header with the debtor account on the left, an arrow icon in the
 * middle and the creditor account on the right. Creditor type, name, IBAN and balances are worked
 * out before layout, and any missing value becomes an empty string.
 */
package com.webank.ui.payment.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.core.extensions.formatAmount
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.AccountInformation
import com.webank.ui.payment.accounts.AccountUIType
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.DebtorBalanceStatus

@Composable
fun AccountsHeader(
    modifier: Modifier = Modifier,
    debtor: AccountUiModel.Internal,
    creditor: AccountUiModel,
    showIban: Boolean,
    lineCount: Int,
    status: DebtorBalanceStatus? = DebtorBalanceStatus.DEFAULT,
) {
    // Both `when` blocks over the creditor list every subtype, so a new `AccountUiModel` subtype
    // will not compile until it is handled here.
    val accountUIType = when (creditor) {
        is AccountUiModel.External -> AccountUIType.External
        is AccountUiModel.Internal -> AccountUIType.Internal
    }

    val name = when (creditor) {
        is AccountUiModel.External -> creditor.label.orEmpty()
        is AccountUiModel.Internal -> creditor.nameRes?.let { stringResource(it) }.orEmpty()
    }

    // The IBAN appears only for an external creditor with `showIban` true; an internal creditor, a
    // null IBAN or `showIban` false all give "".
    val iban = (creditor as? AccountUiModel.External)?.iban.takeIf { showIban } ?: ""

    // A null balance, a null amount or an amount that does not parse as a double (such as "abc")
    // leaves the balance null, which shows as "".
    val debtorAccountBalance = debtor.balance?.let { balance ->
        balance.amount?.toDoubleOrNull()?.formatAmount(balance.currency)
    }

    // Only an internal creditor gets a balance, so an external creditor shows "".
    val creditorAccountBalance = (creditor as? AccountUiModel.Internal)?.balance?.let { balance ->
        balance.amount?.toDoubleOrNull()?.formatAmount(balance.currency)
    }

    Row(
        modifier = modifier
            .padding(top = BFBTheme.spacing.headerTop)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The equal `weight(1f)` on both account blocks splits the width left over by the arrow
        // evenly between them. The debtor is always shown as internal, and a null `status` falls
        // back to DEFAULT.
        AccountInformation(
            modifier = Modifier.weight(1f),
            accountType = AccountUIType.Internal,
            label = debtor.nameRes?.let { stringResource(it) }.orEmpty(),
            balance = debtorAccountBalance.orEmpty(),
            status = status ?: DebtorBalanceStatus.DEFAULT,
        )

        AvatarIcon(
            icon = R.drawable.ic_arrow_right,
            iconColor = BFBTheme.colors.iconTint(),
            avatarIconSize = AvatarIconSize.LARGE,
        )

        // `lineCount` limits only the creditor block's lines.
        AccountInformation(
            modifier = Modifier.weight(1f),
            accountType = accountUIType,
            label = name,
            iban = iban,
            balance = creditorAccountBalance.orEmpty(),
            maxLines = lineCount,
        )
    }
}
