/*
 * Captures a scroll state, form state and form actions, then draws BeneficiaryForm with exactly
 * those values whenever it is composed as content.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

class BeneficiaryFormContent(
    private val scrollState: ScrollState,
    private val beneficiaryState: AddBeneficiaryState,
    private val actions: AddBeneficiaryFormActions,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BeneficiaryForm(scrollState, beneficiaryState, actions)
    }
}
