/*
 * Shows the data-review cover step and sends the applicant on according to the status the view
 * model reports. The screen logs its view once, then subscribes to two LiveData streams from the
 * view model: errors go to onError, and applicant statuses go to one of four navigation callbacks.
 * The Loading state shows a spinner. Tapping the cover logs an event and starts a coroutine in the
 * view model's scope that loads the countries if needed and then checks the application status.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.OnBoardingEventTag
import com.webank.analytics.core.model.screen.AcquisitionDataReviewScreenTag
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.CoverDefaultContent
import com.webank.ui.acquisition.screen.onboarding.datareview.models.DataReviewApplicantStatus
import kotlinx.coroutines.flow.update

@Composable
fun DataReviewCoverScreen(
    viewModel: DataReviewViewModel,
    startFlow: () -> Unit,
    onApplicantStatusRejected: () -> Unit,
    onRedoIdNow: () -> Unit,
    onApplicantStatusNotCompleted: () -> Unit,
    onError: (Exception) -> Unit
) {
    // The constant key makes this run once while the screen is in composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.analyticsTracker.trackScreen(AcquisitionDataReviewScreenTag.DataReviewCover)
    }
    // observe is called on every recomposition. remember keeps the same Observer instance, so
    // LiveData treats each repeat call as the same observer and does not register it twice.
    viewModel.errorEvent.observe(
        LocalLifecycleOwner.current,
        remember(onError) { Observer<Exception> { exception -> onError(exception) } }
    )

    val state = viewModel.state.collectAsStateWithLifecycle()
    LoadingView(visible = state.value is DataReviewViewModel.State.Loading)

    // The remember keys are the four callbacks, so a new observer is built only when one of them
    // changes.
    viewModel.applicantStatusEvent.observe(
        LocalLifecycleOwner.current,
        remember(startFlow, onRedoIdNow, onApplicantStatusRejected, onApplicantStatusNotCompleted) {
            Observer<DataReviewApplicantStatus> {
                when {
                    it == DataReviewApplicantStatus.DataReviewInformation -> startFlow()
                    // WaitingScreen is matched by type, while the other cases compare one value.
                    // Any other status reaches no branch, so nothing happens.
                    it is DataReviewApplicantStatus.WaitingScreen -> onApplicantStatusNotCompleted()
                    it == DataReviewApplicantStatus.RedoIDNow -> onRedoIdNow()
                    it == DataReviewApplicantStatus.Rejected -> onApplicantStatusRejected()
                }
            }
        }
    )

    Scaffold(bottomBar = {}) { padding ->
        Box(modifier = Modifier.padding(bottom = padding.calculateBottomPadding())) {
            // Step 4 is passed as a fixed number, along with this screen's own strings and
            // animation.
            CoverDefaultContent(
                step = 4,
                titleRes = R.string.data_review_cover_title,
                subtitleRes = R.string.data_review_cover_subtitle,
                animationRes = BFBTheme.animations.dataReviewCover,
                onClick = {
                    viewModel.analyticsTracker.trackEvent(OnBoardingEventTag.CoverStart, null)

                    viewModel.viewModelScope.launch {
                        // The countries are loaded before the status check, because the applicant
                        // details it loads are matched against them.
                        if (viewModel.countries.value.isNullOrEmpty()) {
                            // Lock the UI by updating the state
                            viewModel.mutableState.update { DataReviewViewModel.State.Loading }
                            // This is skipped when the countries are already loaded, so a repeat
                            // tap only checks the status again.
                            RetrieveNationalitiesList(viewModel)()
                        }
                        // This runs in the same coroutine, after the countries load.
                        viewModel.checkApplicationStatus()
                    }
                }
            )
        }
    }
}
