/*
 * Composable content that draws ErrorSnackBar bound to the snackbar host state captured when it
 * was constructed.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ErrorSnackBarContent(
    private val snackbarHostState: SnackbarHostState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ErrorSnackBar(snackbarHostState)
    }
}
