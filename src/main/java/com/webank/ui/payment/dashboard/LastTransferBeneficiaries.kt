/*
 * Renders the payment dashboard's recent beneficiaries section: a title, a rounded card listing
 * the beneficiaries from the dashboard state, and a right-aligned see-all button.
 * LastTransferBeneficiaries stacks the private title and button around the public Beneficiaries
 * card. Tapping a row converts that beneficiary to an external account model and passes it to
 * navigateToTransfer. The button only calls navigateToBeneficiaries.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.accounts.mapper.toExternalModel
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.common.TrailingViewType
import com.webank.ui.payment.component.BeneficiaryAccount

@Composable
fun Beneficiaries(
    modifier: Modifier,
    beneficiaries: PaymentDashboardState.LastTransferBeneficiaries,
    navigateToTransfer: (AccountUiModel.External) -> Unit,
) {
    // Modifier order matters here: clipping before the background rounds the filled area's
    // corners, and padding after the background keeps the inner spacing inside the colored card.
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(BFBTheme.spacing.containerPadding))
                .background(BFBTheme.colors.containerBackground())
                .padding(
                    start = BFBTheme.spacing.containerPadding,
                    end = BFBTheme.spacing.containerPadding,
                    top = BFBTheme.spacing.containerVerticalPadding,
                    bottom = BFBTheme.spacing.containerVerticalPadding,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows keep the list's order. With an empty list, the card still draws its background and
        // padding but holds no rows.
        beneficiaries.beneficiaries.forEach { beneficiary ->
            BeneficiaryAccount(
                modifier = Modifier.padding(vertical = BFBTheme.spacing.itemVerticalPadding),
                beneficiary = beneficiary,
                trailingViewType = TrailingViewType.ARROW_RIGHT,
                onClick = { navigateToTransfer(beneficiary.toExternalModel()) },
            )
        }
    }
}

@Composable
fun LastTransferBeneficiaries(
    modifier: Modifier,
    state: PaymentDashboardState.LastTransferBeneficiaries,
    navigateToTransfer: (AccountUiModel.External) -> Unit,
    navigateToBeneficiaries: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is applied here and again to the card below, so any size or
        // padding in it affects both, while the outer Column gets none.
        RecentBeneficiariesText(modifier)
        Spacer(modifier = Modifier.height(BFBTheme.spacing.containerPadding))
        Beneficiaries(modifier, state, navigateToTransfer)
        SeeAllBeneficiariesBtn(navigateToBeneficiaries)
    }
}

@Composable
private fun RecentBeneficiariesText(modifier: Modifier) {
    Text(
        text = stringResource(R.string.payment_dashboard_recent_beneficiaries),
        modifier = modifier,
        color = BFBTheme.colors.titleText(),
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.sectionTitle,
    )
}

/**
 * Declaring it on ColumnScope lets align(Alignment.End) push the button to the right edge of the
 * enclosing Column, and means it can only be called inside one.
 */
@Composable
private fun ColumnScope.SeeAllBeneficiariesBtn(navigateToBeneficiaries: () -> Unit) {
    GhostButton(
        modifier =
            Modifier
                .padding(end = BFBTheme.spacing.buttonEndPadding, bottom = BFBTheme.spacing.buttonBottomPadding)
                .align(Alignment.End),
        text = stringResource(R.string.payment_dashboard_see_all_text),
        onClick = { navigateToBeneficiaries() },
    )
}
