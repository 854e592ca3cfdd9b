/*
 * Renders Beneficiaries in the IDE preview with mock validated and pending lists, no refresh in
 * progress and empty callbacks.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.ui.payment.beneficiary.mock.pendingBeneficiaries
import com.webank.ui.payment.beneficiary.mock.validatedBeneficiaries

@Preview
@Composable
private fun BeneficiariesPreview() {
    // onBeneficiaryDelete is left out, so its null default applies.
    Beneficiaries(
        modifier = Modifier,
        beneficiaries = validatedBeneficiaries,
        pendingBeneficiaries = pendingBeneficiaries,
        isRefreshing = false,
        onRefreshBeneficiaries = {},
        header = {},
        onBeneficiaryClick = {},
        onPendingClicked = {}
    )
}
