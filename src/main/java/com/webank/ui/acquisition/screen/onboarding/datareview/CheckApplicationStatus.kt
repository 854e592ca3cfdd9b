/*
 * Fetches the applicant summary, saves the applicant as the local user, and turns the application
 * status into a screen event. Loading is set first, and Still is restored on both success and
 * failure before any event is posted. On failure the error goes to errorEvent and no user is
 * saved.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.core.extensions.capitalizeFirstLetter
import com.webank.core.model.Result
import com.webank.domain.core.model.ApplicationStatus
import com.webank.ui.acquisition.screen.onboarding.datareview.models.DataReviewApplicantStatus
import com.webank.utils.authentication.model.LocalUser
import kotlinx.coroutines.flow.update

suspend fun DataReviewViewModel.checkApplicationStatus() {
    mutableState.update { DataReviewViewModel.State.Loading }

    appLogger.logInfo("Getting application status")

    when (val applicantSummary = getApplicantSummaryUseCase.execute()) {
        is Result.Success -> {
            appLogger.logInfo("Applicant summary success")
            mutableState.update { DataReviewViewModel.State.Still }
            // Saved before the status is examined, so the user is stored whichever branch follows;
            // only the first name is capitalized, and only when it is present.
            saveLocalUserUseCase.saveUser(
                LocalUser(
                    applicantSummary.data.email,
                    applicantSummary.data.firstName?.capitalizeFirstLetter,
                    applicantSummary.data.lastName,
                ),
            )
            // Three statuses have their own outcome; every other status shows the waiting screen.
            when (applicantSummary.data.status) {

                ApplicationStatus.DOCUMENT_DETAILS_REJECTED -> {
                    applicantStatusEvent.postValue(
                        DataReviewApplicantStatus.RedoIDNow,
                    )
                }

                ApplicationStatus.AGREEMENT_CALL_REJECTED -> {
                    applicantStatusEvent.postValue(
                        DataReviewApplicantStatus.Rejected,
                    )
                }

                ApplicationStatus.DOCUMENT_DETAILS_APPROVED -> {
                    // Approved documents lead on to loading the applicant's details instead of
                    // posting a status event here.
                    DataReviewViewModel.getApplicantDetail(this)
                }

                else -> {
                    applicantStatusEvent.postValue(
                        DataReviewApplicantStatus.WaitingScreen,
                    )
                }
            }
        }

        is Result.Failure -> {
            appLogger.logWarning("Error getting applicant summary: ${applicantSummary.error}")
            mutableState.update { DataReviewViewModel.State.Still }
            errorEvent.postValue(applicantSummary.error)
        }
    }
}
