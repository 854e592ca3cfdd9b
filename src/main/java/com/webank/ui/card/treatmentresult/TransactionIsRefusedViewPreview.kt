/*
 * Shows the refused-transaction result with an error icon, the refusal title and the refusal
 * detail text. No subImage is passed, so the second image is not drawn.
 */
package com.webank.ui.card.treatmentresult

import androidx.compose.runtime.Composable

import com.bforbank.android.R

@Composable
fun TransactionIsRefusedViewPreview() {
    GoToTreatmentResultView(
        result = DataTreatmentResult(
            image = R.drawable.ic_big_error,
            title = R.string.online_payment_action_refuse_result_title,
            details = R.string.online_payment_action_refuse_result_detail
        ), navigateBack = {
        })
}
