/*
 * Renders BeneficiariesContent for a design-time preview, using a Success state built from the
 * mock beneficiary list with no refresh under way.
 */
package com.webank.ui.payment.beneficiary

import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

import com.webank.ui.payment.beneficiary.mock.filteredBeneficiaries

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BeneficiariesScreenPreview() {
    // Arguments are positional, so their order must match the parameters of BeneficiariesContent,
    // and every callback here is a no-op, so interacting with the preview changes nothing.
    BeneficiariesContent(
        BeneficiariesState.Success(
            beneficiaries = filteredBeneficiaries,
            isRefreshing = false
        ),
        rememberScaffoldState(),
        PreviewAddClick,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        rememberModalBottomSheetState(),
        PreviewDetailsConfirm,
        PreviewModalShown,
        PreviewBeneficiarySelect,
    )
}
