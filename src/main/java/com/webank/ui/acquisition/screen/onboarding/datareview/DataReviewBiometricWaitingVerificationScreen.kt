/*
 * Shows a waiting screen while biometric verification is pending, and turns applicant-status
 * results from the view model into navigation callbacks. The stateful screen subscribes to the
 * view model's error and status LiveData and to its loading state. It then hands a status-check
 * action to a stateless content composable, which the preview also renders.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.ui.acquisition.component.ClientServiceTopBar
import com.webank.ui.acquisition.screen.common.WaitingBiometricContent
import com.webank.ui.acquisition.screen.onboarding.datareview.models.DataReviewApplicantStatus

@Composable
fun DataReviewBiometricWaitingVerificationScreen(
    viewModel: DataReviewViewModel,
    onContinue: () -> Unit,
    onApplicantStatusRejected: () -> Unit,
    onRedoIdNow: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onError: (Exception) -> Unit
) {
    // remember, keyed on the callback, keeps one Observer instance across recompositions, so
    // calling observe again for the same owner adds no duplicate subscription.
    viewModel.errorEvent.observe(LocalLifecycleOwner.current, remember(onError) { Observer { onError(it) } })
    LoadingView(visible = viewModel.state.collectAsStateWithLifecycle().value is DataReviewViewModel.State.Loading)

    viewModel.applicantStatusEvent.observe(
        LocalLifecycleOwner.current,
        remember(onContinue, onApplicantStatusRejected, onRedoIdNow) {
            Observer {
                // Any status other than these three is ignored, so the screen stays on the waiting
                // view.
                when (it) {
                    DataReviewApplicantStatus.DataReviewInformation -> onContinue()
                    DataReviewApplicantStatus.Rejected -> onApplicantStatusRejected()
                    DataReviewApplicantStatus.RedoIDNow -> onRedoIdNow()
                    else -> Unit
                }
            }
        }
    )

    DataReviewBiometricWaitingContent(
        onCheckStatus = { viewModel.viewModelScope.launch { viewModel.checkApplicationStatus() } },
        onNavigateToClientService = onNavigateToClientService
    )
}

@Composable
fun DataReviewBiometricWaitingContent(
    onCheckStatus: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    Scaffold(
        topBar = { ClientServiceTopBar(onNavigateToClientService) },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // A refresh only starts the status check; its result comes back through
                // applicantStatusEvent above.
                WaitingBiometricContent(onRefresh = onCheckStatus)
            }
        }
    )
}

@Preview
@Composable
private fun DefaultContentPreview() {
    DataReviewBiometricWaitingContent(
        onCheckStatus = {},
        onNavigateToClientService = {}
    )
}
