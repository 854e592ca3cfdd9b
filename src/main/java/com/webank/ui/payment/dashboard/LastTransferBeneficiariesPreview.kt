/*
 * Shows the recent beneficiaries section in the IDE preview, built from the validatedBeneficiaries
 * mock list with no-op callbacks, so tapping rows or the button navigates nowhere.
 */
package com.webank.ui.payment.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.webank.ui.payment.beneficiary.mock.validatedBeneficiaries

@Preview
@Composable
fun LastTransferBeneficiariesPreview() {
    LastTransferBeneficiaries(
        modifier = Modifier,
        state =
            PaymentDashboardState.LastTransferBeneficiaries(
                true,
                true,
                validatedBeneficiaries,
            ),
        navigateToTransfer = {},
        navigateToBeneficiaries = {},
    )
}
