/*
 * Draws the success snackbar content alone for the Compose tooling preview.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AddBeneficiarySnackBarPreview() {
    SnackBarContent()
}
