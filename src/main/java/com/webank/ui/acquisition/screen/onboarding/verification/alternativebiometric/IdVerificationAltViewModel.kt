/*
 * Checks an applicant's non-biometric identity status and reports the outcome to the UI. The
 * caller sets applicantId, then calls verifyNonBiometricStatus, which starts a coroutine in
 * viewModelScope. That coroutine sets state to Loading, calls the use case, and sets state back to
 * Still on both success and failure. On success, the returned status becomes a one-shot event on
 * documentCheckEvent. On failure, the error goes to errorEvent.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.repo.acquisition.applicant.enums.NonBiometricStatus
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantAltIdentUseCase
import com.webank.ui.acquisition.screen.recovery.account.model.LivenessData
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class IdVerificationAltViewModel @Inject constructor(
    private val createApplicantAltIdentUseCase: CreateApplicantAltIdentUseCase,
    private val appLogger: AppLogger,
    val appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {


    /**
     * Must be set before verifyNonBiometricStatus is called; while it is null, that call does
     * nothing at all.
     */
    var applicantId : String? = null

    private val mutableState = MutableStateFlow<State>(State.Still)
    /**
     * Eager sharing makes state hold Still from creation, even before any collector subscribes.
     */
    val state = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, State.Still)

    val livenessDataEvent = SingleLiveEvent<LivenessData>()

    val documentCheckEvent = SingleLiveEvent<IdVerificationDocumentCheckScreenEvent>()

    val errorEvent = SingleLiveEvent<Exception>()


    fun verifyNonBiometricStatus() {
        applicantId?.let { identifier ->
            viewModelScope.launch {
                appLogger.logInfo("verifyNonBiometricStatus")

                // Loading lasts only while the use case runs, because both result branches below
                // reset it to Still.
                mutableState.value = State.Loading
                when (val result = createApplicantAltIdentUseCase.execute(identifier)) {
                    is Result.Success -> {
                        appLogger.logInfo("Result.Success ${result.data}")
                        mutableState.value = State.Still
                        // APPROVED posts DocumentsAccepted, DECLINED posts IdentityRejected and
                        // EXPIRED posts DocumentsError; IN_REVIEW and any other status post
                        // nothing, so the screen just stays in Still.
                        when (result.data.status) {

                            NonBiometricStatus.APPROVED -> {
                                documentCheckEvent.postValue(
                                    IdVerificationDocumentCheckScreenEvent.DocumentsAccepted
                                )
                            }

                            NonBiometricStatus.IN_REVIEW -> {}
                            NonBiometricStatus.DECLINED -> {
                                documentCheckEvent.postValue(
                                    IdVerificationDocumentCheckScreenEvent.IdentityRejected
                                )
                            }

                            NonBiometricStatus.EXPIRED -> {
                                documentCheckEvent.postValue(
                                    IdVerificationDocumentCheckScreenEvent.DocumentsError
                                )
                            }

                            else -> {}
                        }
                    }

                    is Result.Failure -> {
                        appLogger.logInfo("Result.Failure ${result.error}")
                        // The use case's error is passed on unchanged, and observers of errorEvent
                        // decide how to show it.
                        errorEvent.postValue(result.error)
                        mutableState.value = State.Still
                    }
                }
            }
        }
    }

    /**
     * These are the verdicts documentCheckEvent can carry, one for each status that leads
     * somewhere.
     */
    sealed class IdVerificationDocumentCheckScreenEvent {
        object DocumentsAccepted : IdVerificationDocumentCheckScreenEvent()
        object DocumentsError : IdVerificationDocumentCheckScreenEvent()
        object IdentityRejected : IdVerificationDocumentCheckScreenEvent()
    }


    /**
     * These are the two UI states: Loading while the use case call is in flight and Still
     * otherwise.
     */
    sealed class State {
        object Loading : State()
        object Still : State()
    }
}
