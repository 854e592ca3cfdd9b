/*
 * Renders the support screen shown after a recovery code was sent, by filling
 * CommonRecoveryCustomerSupportScreen with string resources, a back-arrow style and content slots.
 * The caller's navigateBack lambda is passed straight through, and the screen keeps no state of
 * its own.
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
fun RecoveryCodeSentCustomerServiceScreen(
    navigateBack: () -> Unit
) {
    // This is the only screen of the three that passes both text rows and an extraSection. Its
    // contact card's top gap comes from spacingCodeSent.
    CommonRecoveryCustomerSupportScreen(
        title = stringResource(R.string.client_service_recovery_code_received_title),
        customerSupportPhoneNumber = stringResource(R.string.recovery_non_bio_otp_customer_service_phone_number),
        backNavigationStyle = RecoveryCustomerSupportBackNavigation.BACK_ARROW,
        navigateBack = navigateBack,
        mainTextSection = { MultiStyleCustomizableText(textResourceFirstRow = R.string.recovery_non_bio_code_sent_customer_service_first_navigation_text,
            textResourceSecondRow = R.string.recovery_non_bio_code_sent_customer_service_second_navigation_text) },
        extraSection = {
            TitleAndTextLayout(
                R.string.recovery_non_bio_customer_service_title,
                R.string.recovery_non_bio_introduction
            )
        },
        contactCardModifier = Modifier.padding(top = BFBTheme.dimens.spacingCodeSent)
    )
}

@Preview
@Composable
private fun ClientServiceScreenPreview() {
    // An empty lambda makes back navigation a no-op in the preview, so it renders without a
    // navigation host.
    RecoveryCodeSentCustomerServiceScreen({})
}
