/*
 * Shows the payment dashboard's placeholder block when there is no last transfer beneficiary: a
 * centred accent heading, then a rounded surface card that lists three advantage rows. The block
 * emits its heading, spacer and card as siblings with no wrapping layout, so the caller's parent
 * layout decides how they stack. Each row function only picks an icon and two string resources and
 * hands them to one shared row builder. The caller's modifier styles the heading and the card,
 * while the rows start from a plain Modifier.
 */
package com.webank.ui.payment.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.component.RectangleIcon

@Composable
fun NoLastTransferBeneficiary(
    modifier: Modifier
) {
    YourAdvantagesText(modifier)
    Spacer(Modifier.height(BFBTheme.dimens.medium))
    // Order matters: the bottom padding comes before the clip, so the gap sits outside the rounded
    // shape. The rectangle background is then cut to rounded corners by the clip, and the vertical
    // padding after it falls inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = BFBTheme.dimens.small
            )
            .clip(RoundedCornerShape(BFBTheme.dimens.medium))
            .background(BFBTheme.colors.surface, RectangleShape)
            .padding(
                vertical = BFBTheme.dimens.medium
            )
    ) {
        // Each row receives a plain Modifier, so any padding the caller's modifier carries is
        // applied to the card only and not again at every nesting level.
        FirstPaymentRow(Modifier)
        // Larger gaps between rows than between the heading and the card keep each advantage
        // visually separate.
        Spacer(Modifier.height(BFBTheme.dimens.large))
        InstantTransfersRow(Modifier)
        Spacer(Modifier.height(BFBTheme.dimens.large))
        MonitorTransfersRow(Modifier)
    }
}

@Preview
@Composable
private fun NoLastTransferBeneficiaryPreview() {
    // The horizontal padding in this preview reaches both the heading and the card, because both
    // receive this modifier.
    NoLastTransferBeneficiary(Modifier.padding(horizontal = BFBTheme.dimens.medium))
}

@Composable
private fun YourAdvantagesText(modifier: Modifier) {
    Text(
        text = stringResource(R.string.payment_dashboard_your_advantages),
        modifier = modifier,
        style = BFBTheme.typography.labelLarge,
        color = BFBTheme.colors.textAccent,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun FirstPaymentRow(modifier: Modifier) {
    CustomisableRow(
        modifier = modifier,
        icon = R.drawable.ic_users,
        title = R.string.payment_dashboard_first_payment_title,
        text = R.string.payment_dashboard_first_payment_text
    )
}

@Composable
private fun InstantTransfersRow(modifier: Modifier) {
    CustomisableRow(
        modifier = modifier,
        icon = R.drawable.ic_instant_payment_transaction,
        title = R.string.payment_dashboard_control_instant_transfers_title,
        text = R.string.payment_dashboard_control_instant_transfers_text
    )
}

@Composable
private fun MonitorTransfersRow(modifier: Modifier) {
    CustomisableRow(
        modifier = modifier,
        icon = R.drawable.ic_card_send,
        title = R.string.payment_dashboard_monitor_transfers_title,
        text = R.string.payment_dashboard_monitor_transfers_text
    )
}

@Composable
private fun CustomisableRow(
    modifier: Modifier,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes text: Int
) {
    // Centring vertically aligns the icon with the middle of the title and body column beside it.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomisableIcon(icon)
        Column {
            // The same modifier is applied to the row and again to the title and text. The plain
            // Modifier passed by the callers adds nothing at either level.
            CustomisableTitle(modifier, title)
            CustomisableText(modifier, text)
        }
    }
}

@Composable
private fun CustomisableIcon(@DrawableRes icon: Int) {
    // Only the drawable id is passed, so the icon's size and shape come from the default settings
    // of RectangleIcon.
    RectangleIcon(iconRes = icon)
}

@Composable
private fun CustomisableTitle(modifier: Modifier, @StringRes stringRes: Int) {
    // No colour is set here, so the title takes the default text colour from its surroundings. The
    // body text below instead uses textPrimary.
    Text(
        modifier = modifier,
        text = stringResource(stringRes),
        style = BFBTheme.typography.titleMedium
    )
}

@Composable
private fun CustomisableText(modifier: Modifier, @StringRes stringRes: Int) {
    Text(
        modifier = modifier,
        text = stringResource(stringRes),
        style = BFBTheme.typography.bodyMedium,
        color = BFBTheme.colors.textPrimary
    )
}
