/*
 * Hosts add-beneficiary snackbars at full width below the theme's top inset and draws each one as
 * the fixed success message. SnackBarContent stands alone so the preview can draw it without a
 * host state.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.design_system.foundation.BFBTheme

@Composable
fun AddBeneficiarySnackBar(hostState: SnackbarHostState) {
    // The snackbar lambda ignores its data, so any message that hostState shows appears as the
    // success text.
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.topInset),
        snackbar = {
            SnackBarContent()
        },
    )
}

@Composable
fun SnackBarContent() {
    SuccessSnackBar(
        modifier = Modifier.padding(BFBTheme.spacing.snackbarPadding),
        text = stringResource(R.string.payment_add_beneficiary_success_message),
    )
}
