/*
 * Holds a composable that draws the customer-service text for the invalid-OTP recovery case, using
 * the theme's body typography and colour with the theme's content top padding above it.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

val invalidOtpCustomerServiceLambda: @Composable () -> Unit = {
  val modifier = Modifier.padding(top = BFBTheme.spacing.contentTopPadding)
  Text(text = stringResource(id = R.string.recovery_non_bio_otp_customer_service_main_text),
      modifier=modifier, color=BFBTheme.colors.bodyTextColor, style=BFBTheme.typography.body)
}
