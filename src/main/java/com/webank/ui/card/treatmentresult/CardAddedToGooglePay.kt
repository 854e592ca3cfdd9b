/*
 * Builds the screen shown after a card is added to Google Pay. It fills the shared result layout
 * with an accepted icon, Google Pay artwork and the success title and description.
 */
package com.webank.ui.card.treatmentresult

import androidx.compose.runtime.Composable

import com.bforbank.android.R

@Composable
fun CardAddedToGooglePay() {
    GoToTreatmentResultView(
        result = DataTreatmentResult(
            image = R.drawable.ic_accepted,
            title = R.string.add_to_google_pay_result_title_success,
            subImage = R.drawable.ic_google_pay_big_image,
            details = R.string.add_to_google_pay_result_description_success
        ), navigateBack = {
        })
}
