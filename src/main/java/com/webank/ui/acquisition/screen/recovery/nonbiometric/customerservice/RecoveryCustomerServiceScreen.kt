/*
 * Renders the general recovery customer-service screen through
 * CommonRecoveryCustomerSupportScreen, with a back arrow and the caller's navigateBack passed
 * straight through.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@ExperimentalMaterialApi
@Composable
fun RecoveryCustomerServiceScreen(
    navigateBack: () -> Unit
) {
    // Plain Text fills the main section and extraSection is left out, so its declared default
    // applies. The phone number comes from the acquisition-journey resource, not the OTP one the
    // other two screens share.
    CommonRecoveryCustomerSupportScreen(
        title = stringResource(R.string.client_service_title),
        customerSupportPhoneNumber = stringResource(R.string.client_service_phone_number_acquisition_journey),
        backNavigationStyle = RecoveryCustomerSupportBackNavigation.BACK_ARROW,
        navigateBack = navigateBack,
        mainTextSection = { Text(text = stringResource(R.string.recovery_customer_service_main_text)) },
        contactCardModifier = Modifier.padding(top = BFBTheme.dimens.spacingCustomerService)
    )
}

@Preview
@Composable
private fun ClientServiceScreenPreview() {
    RecoveryCustomerServiceScreen({})
}
