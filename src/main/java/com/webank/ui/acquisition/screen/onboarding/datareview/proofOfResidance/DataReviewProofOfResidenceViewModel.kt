/*
 * Drives the proof-of-residence upload screen through one shared `uiState` flow. `onFileSelected`
 * reads a file from a Uri, checks its extension and size, and publishes an Idle state holding the
 * file and any error. `onContinueClicked` then uploads those bytes to get a document id. It then
 * routes by `flow`: an empty flow fetches the application status and posts it to `resultEvent`,
 * while "saving" navigates to the savings legal notice. `unselectFile`, `displayPermissionError`
 * and `resetErrorMessage` only rewrite the state, and pressing continue before any file is
 * selected ends in the upload error.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bforbank.android.R
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.OnBoardingEventTag
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.navigation.directions.savings.SavingsLegalNoticeDestination
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.repo.acquisition.applicant.model.FileInformationDetails
import com.webank.repo.acquisition.applicant.usecase.FileInfoUseCase
import com.webank.repo.acquisition.applicant.usecase.GetUploadedDocumentIdUseCase
import com.webank.repo.acquisition.applicant.usecase.ProofOfResidenceUseCase
import com.webank.utils.SingleLiveEvent
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import com.webank.utils.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DataReviewProofOfResidenceViewModel @Inject constructor(
    private val proofOfResidenceUseCase: ProofOfResidenceUseCase,
    private val fileInfoUseCase: FileInfoUseCase,
    private val getUploadedDocumentIdUseCase: GetUploadedDocumentIdUseCase,
    dispatcherProvider: DefaultDispatcherProvider,
    internal val analyticsTracker: AnalyticsTracker,
    private val navigator: Navigator,
    private val isFirstLoginUseCase: IsFirstLoginUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val dispatcherProvider: DispatcherProvider = dispatcherProvider

    /**
     * Carries (isReturningUser, application status). It is posted only when the status fetch in
     * `launchAcquisitionFlow` succeeds.
     */
    val resultEvent = SingleLiveEvent<Pair<Boolean, ApplicationStatus>>()

    private val mutableUiState =
        MutableStateFlow<ProofOfResidenceUiState>(ProofOfResidenceUiState.ProofOfResidenceIdle())
    val uiState: StateFlow<ProofOfResidenceUiState> = mutableUiState
    /**
     * Navigation arguments are read once at construction. Missing values fall back to 0 or an
     * empty string.
     */
    private val previousStep = savedStateHandle.get<Int>("previous_step") ?: 0
    private val stepsCount = savedStateHandle.get<Int>("steps_count") ?: 0
    /**
     * An empty value selects the acquisition path and "saving" selects the savings path. Any other
     * value leaves the state Idle after a successful upload, with no further action.
     */
    internal val flow: String = savedStateHandle["flow"] ?: ""
    private val type: String = savedStateHandle["type"] ?: ""

    fun onContinueClicked(fileInfoDetail: FileInformationDetails?) {
        viewModelScope.launch {
            // Set before the null checks, so even missing input passes briefly through Uploading
            // before ending in Idle with an error.
            mutableUiState.value = ProofOfResidenceUiState.ProofOfResidenceUploading
            val fileByteArray = fileInfoDetail?.fileByteArray
            // A null detail or a detail without bytes skips the upload and shows the upload error.
            if (fileInfoDetail != null && fileByteArray != null) {
                // On success, `result.data` is used as the document id in both branches below.
                when (val result = getUploadedDocumentIdUseCase.execute(
                    fileByteArray,
                    fileInfoDetail.fileName
                )) {
                    is Result.Success -> {
                        // Idle is restored with the file before routing. `launchAcquisitionFlow`
                        // only attaches its error when the state is Idle, so without this step a
                        // status failure would stay stuck on Uploading.
                        mutableUiState.value =
                            ProofOfResidenceUiState.ProofOfResidenceIdle(fileInfoDetail)
                        if (flow.isEmpty()) {
                            launchAcquisitionFlow(result.data)
                        } else if (flow == "saving") {
                            // Encoded because the id becomes part of a navigation route.
                            val documentId = navigator.urlEncoder.encode(result.data)
                            // The step counter advances by one while the total stays the same, so
                            // previous_step 2 with steps_count 5 becomes 3 of 5.
                            val route = SavingsLegalNoticeDestination.buildRoute(
                                type = type,
                                previousStep = previousStep + 1,
                                stepsCount = stepsCount,
                                documentId = documentId
                            )
                            navigator.navigate(
                                NavigationCommand.ToDestination(
                                    destination = route,
                                )
                            )
                        }

                    }

                    is Result.Failure -> {
                        // The file is kept so the user can press continue again without
                        // reselecting it.
                        mutableUiState.value =
                            ProofOfResidenceUiState.ProofOfResidenceIdle(
                                fileInformationDetails = fileInfoDetail,
                                fileError = R.string.data_review_proof_of_residence_upload_error
                            )
                    }
                }

            } else mutableUiState.value =
                ProofOfResidenceUiState.ProofOfResidenceIdle(
                    fileInformationDetails = fileInfoDetail,
                    fileError = R.string.data_review_proof_of_residence_upload_error
                )
        }
    }

    fun onFileSelected(uri: Uri?) {
        viewModelScope.launch {
            // A null Uri does nothing: no state change and no analytics event.
            uri?.let {
                val fileInformationDetail = fileInfoUseCase.getFileInfo(it).let { fileInfoDto ->
                    FileInformationDetails(
                        fileInfoDto.fileSize,
                        fileInfoDto.fileName,
                        fileInfoDto.fileByteArray,
                        fileInfoDto.fileExtension
                    )
                }
                // Extensions are compared in lowercase, so "PDF" passes. Files of exactly
                // 4,000,000 bytes pass because the size check is strictly greater than.
                val isInvalidFileType =
                    !ALLOWED_EXTENSIONS.contains(fileInformationDetail.fileExtension.lowercase())
                // Files above 4 MB are rejected
                val isInvalidFileSize = fileInformationDetail.fileSize > 4_000_000L
                // The type error wins over the size error, so a 5 MB ".docx" reports only the type
                // error. The file is kept in the state even when invalid.
                if (isInvalidFileType) {
                    mutableUiState.value =
                        ProofOfResidenceUiState.ProofOfResidenceIdle(
                            fileInformationDetail,
                            fileError = R.string.data_review_proof_of_residence_file_type_error
                        )
                } else if (isInvalidFileSize) {
                    mutableUiState.value =
                        ProofOfResidenceUiState.ProofOfResidenceIdle(
                            fileInformationDetail,
                            fileError = R.string.data_review_proof_of_residence_file_size_error
                        )
                } else {
                    mutableUiState.value =
                        ProofOfResidenceUiState.ProofOfResidenceIdle(fileInformationDetail)
                }
                // Sent for every non-null Uri, with true only when both the type and size checks
                // pass.
                analyticsTracker.trackEvent(
                    OnBoardingEventTag.ResidenceProofUploadDoc(!isInvalidFileType && !isInvalidFileSize),
                    null
                )
            }
        }
    }

    /**
     * Replaces the state entirely, which drops any selected file.
     */
    fun displayPermissionError() {
        mutableUiState.value = ProofOfResidenceUiState.ProofOfResidenceIdle(
            fileError = R.string.data_review_proof_of_residence_permission_error
        )
    }

    fun unselectFile() {
        mutableUiState.value = ProofOfResidenceUiState.ProofOfResidenceIdle()
    }

    /**
     * Only acts in Idle, so while Uploading the error is left as it is.
     */
    fun resetErrorMessage() {
        (mutableUiState.value as? ProofOfResidenceUiState.ProofOfResidenceIdle)?.let {
            mutableUiState.value = it.copy(fileError = null)
        }
    }

    private suspend fun launchAcquisitionFlow(fileData: String) {
        // Returning user is the negation of the first-login flag.
        val isReturningUser = !isFirstLoginUseCase.execute()
        val result = proofOfResidenceUseCase.fetchApplicationStatus(
            fileData
        )
        when (result) {
            is Result.Success -> resultEvent.postValue(Pair(isReturningUser, result.data))
            is Result.Failure ->
                (mutableUiState.value as? ProofOfResidenceUiState.ProofOfResidenceIdle)?.let {
                    mutableUiState.value =
                        it.copy(fileError = R.string.data_review_proof_of_residence_upload_error)
                }
        }
    }

    companion object {
        /**
         * Entries have no leading dot and are matched against the lowercased extension.
         */
        private val ALLOWED_EXTENSIONS = listOf("pdf", "png", "jpg", "jpeg")
    }
}
