/*
 * Shows the successful-transaction result with the accepted icon and the valid title and detail
 * texts. No subImage is passed, so the second image is omitted.
 */
package com.webank.ui.card.treatmentresult

import androidx.compose.runtime.Composable

import com.bforbank.android.R

@Composable
fun TransactionWasSucceededViewPreview() {
    GoToTreatmentResultView(
        result = DataTreatmentResult(
            image = R.drawable.ic_accepted,
            title = R.string.online_payment_action_valid_result_title,
            details = R.string.online_payment_action_valid_result_detail
        ), navigateBack = {
        })
}
