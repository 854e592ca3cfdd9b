/*
 * Shows the outcome of an online payment validation in a modal bottom sheet. Each screen builds a
 * DataTreatmentResult from an image, a title and a detail resource, then hands it with the
 * caller's back callback to DisplayResultInModalBottomSheet.
 */
package com.webank.androidapp.transactiontovalidate.result

import androidx.compose.runtime.Composable
import com.bforbank.android.R
import com.webank.ui.card.treatmentresult.DataTreatmentResult
import com.webank.ui.card.treatmentresult.DisplayResultInModalBottomSheet

@Composable
fun TransactionResultFailureScreen(
    navigateBack: () -> Unit,
) {
    // The error icon and refusal strings set this apart from the success screen.
    val successUI =
        DataTreatmentResult(
            image = R.drawable.ic_big_error,
            title = R.string.online_payment_action_refuse_result_title,
            details = R.string.online_payment_action_refuse_result_detail,
        )

    DisplayResultInModalBottomSheet(
        dataResult = successUI,
        navigateBack = { navigateBack() },
    )
}

@Composable
fun TransactionResultSuccessScreen(
    navigateBack: () -> Unit,
) {
    // The accepted icon and validation strings set this apart from the failure screen.
    val successUI =
        DataTreatmentResult(
            image = R.drawable.ic_accepted,
            title = R.string.online_payment_action_valid_result_title,
            details = R.string.online_payment_action_valid_result_detail,
        )

    DisplayResultInModalBottomSheet(
        dataResult = successUI,
        navigateBack = { navigateBack() },
    )
}
