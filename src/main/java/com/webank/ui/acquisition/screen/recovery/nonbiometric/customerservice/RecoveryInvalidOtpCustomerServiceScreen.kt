/*
 * Renders the customer-support screen for the invalid-OTP recovery case via
 * CommonRecoveryCustomerSupportScreen, forwarding the caller's navigateBack unchanged.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@ExperimentalMaterialApi
@Composable
fun RecoveryInvalidOtpCustomerServiceScreen(
    navigateBack: () -> Unit
) {
    // Uses a close icon instead of a back arrow and passes only the first text row, so the second
    // row's default applies. extraSection is left out, and spacingInvalidOtp sets the contact
    // card's top gap.
    CommonRecoveryCustomerSupportScreen(
        title = stringResource(R.string.recovery_non_bio_otp_customer_service_title_text),
        customerSupportPhoneNumber = stringResource(R.string.recovery_non_bio_otp_customer_service_phone_number),
        backNavigationStyle = RecoveryCustomerSupportBackNavigation.CLOSE_ICON,
        navigateBack = navigateBack,
        mainTextSection = { MultiStyleCustomizableText(textResourceFirstRow = R.string.recovery_non_bio_otp_customer_service_first_navigation_text) },
        contactCardModifier = Modifier.padding(top = BFBTheme.dimens.spacingInvalidOtp)
    )
}

@Preview
@Composable
private fun RecoveryInvalidOtpCustomerServiceScreenPreview() {
    // An empty lambda makes closing a no-op in the preview.
    RecoveryInvalidOtpCustomerServiceScreen({})
}
