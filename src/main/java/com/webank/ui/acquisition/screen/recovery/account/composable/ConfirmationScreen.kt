/*
 * Shows the success page that ends account recovery. ConfirmationScreen records one screen view
 * and disables system back. It also wraps the continue callback so the analytics event is tracked
 * before the caller's onContinue runs. ConfirmationContent holds only the layout: a scaffold with
 * a centred-title top bar and the success display. Because it needs no view model, the preview can
 * render it.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoverySuccessScreenDisplay

@ExperimentalComposeUiApi
@Composable
fun ConfirmationScreen(
  viewModel: AccountRecoveryViewModel,
  onContinue: () -> Unit
) {

  // Keyed on a constant, so the screen view is tracked once when the screen enters composition,
  // not again on each recomposition.
  LaunchedEffect(true) {
    viewModel.trackScreen(AcquisitionRecoveryScreenTag.RecoverySuccessful)
  }

  // Swallow back presses on the confirmation screen
  BackHandler {}

  // The event is tracked first, so it is recorded before any navigation that the caller's
  // onContinue starts.
  ConfirmationContent(
    onContinue = {
      viewModel.trackEvent(RecoveryEventTag.ActionRecoverySuccessContinue, null)
      onContinue()
    }
  )

}

@ExperimentalComposeUiApi
@Composable
fun ConfirmationContent(
  onContinue: () -> Unit,
) {

  Scaffold(topBar = { TopBar() }, bottomBar = {}) {
    // Applying the scaffold's padding keeps the success display from sitting under the top bar.
    Box(modifier = Modifier.padding(it)) {
      RecoverySuccessScreenDisplay(
        title = stringResource(R.string.recovery_confirmation_screen_title),
        subtitle = stringResource(R.string.recovery_confirmation_screen_subtitle),
        onContinue = onContinue,
      )
    }
  }
}

@Composable
fun TopBar() {
  TopBarWithConfig(
    topBarConfig = TopBarConfig(
      title = stringResource(id = R.string.recovery_topbar_title),
      style = TopBarStyle.CENTRED_TITLE
    )
  )
}

@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
fun ConfirmationScreenPreview() {

  ConfirmationContent(
    onContinue = {}
  )
}
