/*
 * Renders the consent step of new-device recovery and maps each outcome to a route. A completed ID
 * check opens the waiting screen and cancel opens the refusal screen. The three non-biometric
 * outcomes open the cover, code-sent and invalid-OTP customer service screens. Back goes up the
 * stack, client service runs onDone, and errors are handed to onError.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentRefusalScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryConsentScreen
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryIDCheckWaitingScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverScreenData
import com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice.RecoveryInvalidOtpCustomerServiceScreenData
import com.webank.utils.IntentUtils

public class RecoveryConsentDestination(
  public val navController: NavHostController,
  public val onDone: () -> Unit,
  public val onError: (Exception) -> Unit,
) {
  @Composable
  public operator fun invoke(navBackStackEntry: NavBackStackEntry) {
    val viewModel = navController.getAccountRecoveryNewDeviceViewModel(navBackStackEntry)
    // The context is read during composition, because a CompositionLocal can only be read there;
    // the privacy-policy click later uses this captured context.
    val context = LocalContext.current
    // The privacy-policy URL is read from viewModel.configValue when the click happens, not when
    // the screen composes.
    RecoveryConsentScreen(
      viewModel = viewModel,
      navigateBack = { navController.navigateUp() },
      onNavigateToClientService = onDone,
      onIdCheckCompleted = { navController.navigate(RecoveryIDCheckWaitingScreenData.route)
          },
      onCancel = {
          navController.navigate(RecoveryConsentRefusalScreenData.route)
          },
      onFirstNonBiometricAccountRecovery = {
          navController.navigate(NonBiometricVerificationCoverScreenData.route) },
      onNonBiometricAccountRecoveryCodeSent = { navController.navigate(NonBiometricVerificationCodeSentScreenData.route)
          },
      onNonBiometricAccountRecoveryInvalid = { navController.navigate(RecoveryInvalidOtpCustomerServiceScreenData.route)
          },
      onOpenPrivacyPolicy = { IntentUtils.openUrl(context, url = viewModel.configValue) },
      onError = onError,
    )
  }
}
