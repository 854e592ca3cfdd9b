/*
 * Shows the outcome of a beneficiary action as a snackbar. BeneficiariesSnackBar hosts it on the
 * caller's SnackbarHostState, and SnackBarContent picks the style and message from the
 * BeneficiaryActionResult. The snackbar lambda ignores the data the host supplies, so the text
 * comes from the result passed in, not from the message given to showSnackbar.
 */
package com.webank.ui.payment.beneficiary.snackbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.design_system.foundation.BFBTheme

@Composable
fun BeneficiariesSnackBar(
    hostState: SnackbarHostState,
    beneficiaryActionResult: BeneficiaryActionResult
) {
    // Nothing is drawn until the state holds a current snackbar. It then spans the full width,
    // offset from the top by the theme spacing.
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = BFBTheme.spacing.snackbarTopPadding),
        snackbar = { SnackBarContent(beneficiaryActionResult) }
    )
}

@Composable
fun SnackBarContent(
    beneficiaryActionResult: BeneficiaryActionResult
) {
    // ADD_SUCCESS and DELETE_SUCCESS share the success style and differ only in their string
    // resource, while DELETE_ERROR switches to the error style.
    when(beneficiaryActionResult) {
        BeneficiaryActionResult.ADD_SUCCESS -> SuccessSnackBar(
            modifier = Modifier.padding(BFBTheme.spacing.snackbarPadding),
            text = stringResource(id = R.string.payment_add_beneficiary_success_message)
        )
        BeneficiaryActionResult.DELETE_SUCCESS -> SuccessSnackBar(
            modifier = Modifier.padding(BFBTheme.spacing.snackbarPadding),
            text = stringResource(id = R.string.payment_delete_beneficiary_success_message)
        )
        BeneficiaryActionResult.DELETE_ERROR -> ErrorSnackBar(
            modifier = Modifier.padding(BFBTheme.spacing.snackbarPadding),
            text = stringResource(id = R.string.payment_delete_beneficiary_error_message)
        )
    }
}

/**
 * The previews call SnackBarContent directly, because a host with no pending snackbar would render
 * nothing.
 */
@Preview
@Composable
private fun AddBeneficiarySnackBarPreview() {
    SnackBarContent(BeneficiaryActionResult.ADD_SUCCESS)
}

@Preview
@Composable
private fun DeleteBeneficiaryHasProgrammedTransferSnackBarPreview() {
    SnackBarContent(BeneficiaryActionResult.DELETE_ERROR)
}

@Preview
@Composable
private fun DeleteBeneficiarySuccessSnackBarPreview() {
    SnackBarContent(BeneficiaryActionResult.DELETE_SUCCESS)
}
