/*
 * Drives a consent screen for a terms document. It starts in a Success state holding the app's
 * package name, downloads the document on request, records the signature, and clears the document
 * URI when the bottom sheet closes. Every change goes through update and rewrites only a Success
 * state; any other state passes through unchanged. A download sets a loading flag, calls the use
 * case, and then either stores the URI or only clears the flag.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.repo.acquisition.applicant.usecase.GetApplicantCGUDocumentUseCase
import com.webank.repo.acquisition.didomi.SetCGUSignedUseCase
import com.webank.utils.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class CguConsentViewModel @Inject constructor(
    private val appLogger: AppLogger,
    private val getApplicantCguDocumentUseCase: GetApplicantCGUDocumentUseCase,
    private val setCguSignedUseCase: SetCGUSignedUseCase,
    appConfig: AppConfig,
) : ViewModel() {

    /**
     * Public and mutable, so other code can replace the state. The else branches below exist for a
     * non-Success value written that way.
     */
    val state = MutableStateFlow<CGUConsentState>(
        value = CGUConsentState.Success(
            data = CGUConsentModel(
                applicationId = appConfig.packageName,
            ),
        ),
    )

    fun downloadCGU() {
        viewModelScope.launch {
            // Marks loading before the suspending call so the screen can show progress during the
            // fetch.
            state.update { currentState ->
                when (currentState) {
                    is CGUConsentState.Success -> CGUConsentState.Success(currentState.data.copy(isDocumentLoading = true))
                    else -> currentState
                }
            }

            // If the scope is cancelled while this call suspends, neither branch runs and
            // isDocumentLoading stays true.
            when (val documentResult = getApplicantCguDocumentUseCase.getCguDocument()) {
                is Result.Success -> {
                    state.update { currentState ->
                        when (currentState) {
                            is CGUConsentState.Success -> CGUConsentState.Success(
                                currentState.data.copy(
                                    isDocumentLoading = false,
                                    documentUri = documentResult.data,
                                ),
                            )

                            else -> currentState
                        }
                    }
                }

                is Result.Failure -> {
                    // On failure, any documentUri from an earlier download is kept. Only the
                    // loading flag is reset.
                    appLogger.logWarning(message = "Error fetching or downloading cgu document with error ${documentResult.error}")

                    state.update { currentState ->
                        when (currentState) {
                            is CGUConsentState.Success -> CGUConsentState.Success(currentState.data.copy(isDocumentLoading = false))
                            else -> currentState
                        }
                    }
                }
            }
        }
    }

    fun signDocument() {
        viewModelScope.launch {
            // The result of sign() is not read, and no state changes after signing. The screen
            // leaves at once, so the write must outlive its view model.
            withContext(NonCancellable) { setCguSignedUseCase.sign() }
        }
    }

    /**
     * A null documentUri lets the next downloadCGU set the URI afresh. A state collector would
     * then see that value again.
     */
    fun onBottomSheetClosed() {
        viewModelScope.launch {
            state.update { currentState ->
                when (currentState) {
                    is CGUConsentState.Success -> CGUConsentState.Success(currentState.data.copy(documentUri = null))

                    else -> currentState
                }
            }
        }
    }
}
