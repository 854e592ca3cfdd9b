/*
 * Holds composable lambdas as top-level values, so callers can pass the same instances as slot
 * content: a bottom spacer, a snackbar host and the selection screen body.
 */
package com.webank.ui.payment.beneficiary.select

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.ui.payment.beneficiary.add.AddBeneficiarySnackBar

val spacerLambda = @Composable {
    // Spacer sized by the window insets padding modifier
    Spacer(modifier = Modifier.navigationBarsPadding())
}

/**
 * Hands the caller's host state unchanged to AddBeneficiarySnackBar.
 */
val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { state ->
    AddBeneficiarySnackBar(hostState = state)
}

val selectScreenLambda = @Composable {
    SelectScreen()
}
