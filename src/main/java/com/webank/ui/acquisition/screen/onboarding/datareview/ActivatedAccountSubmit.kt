/*
 * Submits the applicant and reports the outcome. The state goes to Loading first and returns to
 * Still on both success and failure. On success, the status pair is posted to
 * applicationStatusEvent; on failure, the error is posted to errorEvent.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.utils.model.Result
import kotlinx.coroutines.flow.update

suspend fun DataReviewViewModel.activatedAccountSubmit(isApplicantRejected: Boolean) {
    mutableState.update { DataReviewViewModel.State.Loading }
    // Read before the submit call; true when this is not the first login, and sent as the first
    // value of the posted pair.
    val feedbackState = !isFirstLoginUseCase.execute()
    when (val result = submitApplicantUseCase.submitApplicant(isApplicantRejected)) {
        is Result.Success -> {
            appLogger.logInfo("Applicant submit")
            mutableState.update { DataReviewViewModel.State.Still }
            applicationStatusEvent.postValue(feedbackState to result.data.status)
        }
        is Result.Failure -> {
            appLogger.logWarningWithArgs(
                "Error submitted Applicant",
                throwable = result.error,
            )
            mutableState.update { DataReviewViewModel.State.Still }
            errorEvent.postValue(result.error)
        }
    }
}
