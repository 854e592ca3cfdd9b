/*
 * Shows the failed-transaction result with an error icon and the failure title. It reuses the
 * refusal detail text, and no second image is shown.
 */
package com.webank.ui.card.treatmentresult

import androidx.compose.runtime.Composable

import com.bforbank.android.R

@Composable
fun TransactionWasFailedViewPreview() {
    GoToTreatmentResultView(
        result = DataTreatmentResult(
            image = R.drawable.ic_big_error,
            title = R.string.online_payment_action_failed_result_title,
            details = R.string.online_payment_action_refuse_result_detail
        ), navigateBack = {
        })
}
