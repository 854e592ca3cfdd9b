/*
 * Shows an error snackbar for the add-beneficiary flow whose text is a fixed string from resources
 * rather than anything carried by the snackbar data, inset horizontally by the theme's snackbar
 * padding.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme

@Composable
fun AddBeneficiaryScreenSnackbar(data: SnackbarData) {
    ErrorSnackBar(
        modifier = Modifier.padding(horizontal = BFBTheme.spacing.snackbarPadding),
        text = stringResource(id = R.string.payment_add_beneficiary_snackbar_text),
        action = {},
    )
}
