/*
 * Shows the failed add-to-Google-Pay result in a modal bottom sheet. The system back press and the
 * sheet's own back action both call `onFinishWorkflow`, so every way out of the sheet ends the
 * workflow.
 */
package com.webank.ui.card.tapandpay.common.result.screen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.bforbank.android.R
import com.webank.ui.card.treatmentresult.DataTreatmentResult
import com.webank.ui.card.treatmentresult.DisplayResultInModalBottomSheet

@Composable
internal fun AddExternalWalletCardFailureBottomSheet(
    onFinishWorkflow: () -> Unit
) {
    BackHandler(onBack = onFinishWorkflow)

    DisplayResultInModalBottomSheet(
        dataResult = DataTreatmentResult(
            image = R.drawable.ic_big_error,
            title = R.string.add_to_google_pay_result_title_failure,
            subImage = R.drawable.ic_google_pay_big_image,
            details = R.string.add_to_google_pay_result_description_failure),
        navigateBack = { onFinishWorkflow() }
    )
}
