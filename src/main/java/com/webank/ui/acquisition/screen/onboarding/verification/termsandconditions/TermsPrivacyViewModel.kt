/*
 * Drives the terms and privacy step of onboarding. The two link clicks only record analytics.
 * Continuing moves uiState from a waiting state, through Loading, and back to Loaded: an applicant
 * identification is created and then handed to the verification manager. initialize gives that
 * same manager the hosting activity. Outcomes reach the screen through two one-shot events:
 * identificationFinished for success, and errorEvent for a failed creation or an error status.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.androidapp.HomeActivity
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.core.AppLogger
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantIdentUseCase
import com.webank.ui.acquisition.utils.IDVerificationManager
import com.webank.ui.acquisition.utils.IDVerificationStatusCode
import com.webank.utils.SingleLiveEvent
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import com.webank.utils.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TermsPrivacyViewModel @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
    private val logger: AppLogger,
    dispatcherProvider: DefaultDispatcherProvider,
    private val idVerificationManager: IDVerificationManager,
    private val createApplicantIdentUseCase: CreateApplicantIdentUseCase
) : ViewModel() {

    private val dispatcherProvider: DispatcherProvider = dispatcherProvider

    /**
     * Posted with true only when the manager reports FINISHED. It is never posted with false.
     */
    val identificationFinished = SingleLiveEvent<Boolean>()
    /**
     * Carries either the use case's own failure error or a new Exception built from the manager's
     * message.
     */
    val errorEvent = SingleLiveEvent<Exception>()

    /**
     * Starts as Loaded so the screen can be used before continue is pressed.
     */
    val uiState = MutableStateFlow<TermsPrivacyScreenState>(TermsPrivacyScreenState.Loaded)

    /**
     * Only the use case call is awaited here. The verification result arrives later through the
     * callback passed to startIdentification, not as a return value.
     */
    private suspend fun createNewIdentification() {
        logger.logInfo("Creating Applicant")
        uiState.update {
            TermsPrivacyScreenState.Loading
        }
        when (val result = createApplicantIdentUseCase.execute()) {
            is Result.Success -> {
                logger.logInfo("Applicant Identification ID Created")
                val applicantIdentity = result.data
                // Every status first resets uiState to Loaded, so the loading state clears however
                // the verification ends.
                idVerificationManager.startIdentification(identificationId = applicantIdentity.identID) { status, message ->
                    uiState.update {
                        TermsPrivacyScreenState.Loaded
                    }
                    when (status) {
                        IDVerificationStatusCode.FINISHED -> {
                            analyticsTracker.trackEvent(VerificationEventTag.IdnowFinished(message), null)
                            identificationFinished.postValue(true)
                        }
                        IDVerificationStatusCode.ERROR -> {
                            analyticsTracker.trackEvent(VerificationEventTag.IdnowError(message), null)
                            // An error is both reported to the logger and sent to the screen, each
                            // as a separate Exception carrying the same message.
                            logger.reportException(Exception(message))
                            errorEvent.postValue(Exception(message))
                        }
                        IDVerificationStatusCode.CANCELLED -> {
                            // Cancellation posts no event and leaves the state Loaded, so the user
                            // stays on this screen and can continue again.
                            analyticsTracker.trackEvent(VerificationEventTag.IdnowCancelled(message), null)
                        }
                    }
                }
            }
            is Result.Failure -> {
                logger.logWarningWithArgs(
                    message = "Error Creating Applicant Identification ID",
                    throwable = result.error
                )
                // Loaded is restored before the error is posted, so the screen never stays stuck
                // in Loading after a failed creation.
                uiState.update {
                    TermsPrivacyScreenState.Loaded
                }
                errorEvent.postValue(result.error)
            }
        }
    }

    fun initialize(activity: HomeActivity) = idVerificationManager.initialize(activity)

    fun onTermsAndConditionsButtonClick() = analyticsTracker.trackEvent(VerificationEventTag.ViewTermsAndConditions, null)

    fun onPrivacyPolicyButtonClick() = analyticsTracker.trackEvent(VerificationEventTag.ViewPrivacyPolicy, null)

    // Shows the waiting screen for a moment before the identification starts.
    fun onContinue() {
        // Launched in viewModelScope, so clearing the ViewModel cancels both the pause and the
        // creation.
        viewModelScope.launch {
            uiState.update {
                TermsPrivacyScreenState.IdNowWaitingScreen
            }
            delay(2000L)
            createNewIdentification()
        }
    }

    companion object
}
