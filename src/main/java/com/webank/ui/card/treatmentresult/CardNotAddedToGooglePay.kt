/*
 * Builds the screen shown when adding a card to Google Pay fails. It reuses the shared result
 * layout with an error icon, the same Google Pay artwork and the failure title and description.
 */
package com.webank.ui.card.treatmentresult

import androidx.compose.runtime.Composable

import com.bforbank.android.R

@Composable
fun CardNotAddedToGooglePay() {
    GoToTreatmentResultView(
        result = DataTreatmentResult(
            image = R.drawable.ic_big_error,
            title = R.string.add_to_google_pay_result_title_failure,
            subImage = R.drawable.ic_google_pay_big_image,
            details = R.string.add_to_google_pay_result_description_failure
        ), navigateBack = {
        })
}
