/*
 * View model for the notice step that tracks whether the notice was viewed and checked, downloads
 * the contract document as base64 and reports whether a proof of domicile was just received. Each
 * piece of state lives in its own MutableStateFlow, and uiState merges them with the error and
 * loading flows into one NoticeUiState. Construction raises the loading counter before starting
 * the download, and the download coroutine lowers it once a result arrives. The step numbers,
 * status, document id and type all come from SavedStateHandle navigation arguments.
 */
package com.webank.ui.savings.creation.notice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.usecase.GetRemoteFileDocumentUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.combine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class NoticeViewModel @Inject constructor(
    private val remoteFileDocumentUseCase: GetRemoteFileDocumentUseCase,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    internal val navigator: Navigator,
) : BaseViewModel(analyticsTracker) {
    /**
     * A missing argument yields an empty string, which is passed unchanged into every state as
     * maritalStatus.
     */
    val status =
        savedStateHandle.get<String>("EXTRA_STATUS").orEmpty()

    private val noticeChecked = MutableStateFlow(false)
    private val noticeAccepted = MutableStateFlow(false)
    private val noticeViewed = MutableStateFlow(false)
    private val disclaimer = MutableStateFlow("")
    private val proofDomicileUploaded = MutableStateFlow(false)
    /**
     * Absent step arguments fall back to 0, so uiState then reports currentStep 1 with stepCount
     * 0.
     */
    internal val previousStep: Int = savedStateHandle["previous_step"] ?: 0
    internal val stepsCount: Int = savedStateHandle["steps_count"] ?: 0
    val documentId: String? = savedStateHandle["document_id"]

    val type: String = savedStateHandle["type"] ?: ""
    /**
     * Starts eagerly with the default state, whose isLoading is true, so collectors see loading
     * until the merged flows emit; for example, previous_step 2 gives currentStep 3.
     */
    val uiState: StateFlow<NoticeUiState> =
        combine(
            noticeChecked,
            noticeViewed,
            noticeAccepted,
            disclaimer,
            errorManager.errorFlow,
            observeLoading(),
            proofDomicileUploaded
        ) { checked, viewed, accepted, disclaimer, errorMessage, isLoading , proofDomicileUploaded->
            NoticeUiState(
                noticeChecked = checked,
                noticeViewed = viewed,
                noticeAccepted = accepted,
                maritalStatus = status,
                isLoading = isLoading,
                errorMessage = errorMessage,
                b64EncodedContent = disclaimer,
                currentStep = previousStep + 1,
                stepCount = stepsCount,
                isProofDomicileUploaded = proofDomicileUploaded
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, NoticeUiState())

    init {
        trackScreen(SavingScreenTag.Notice)
        clearAllErrors()
        incrementLoading()
        downloadDisclaimer()
        // A non-empty document id marks the proof of domicile as uploaded, while a null or empty
        // id leaves the flag false.
        if (documentId ?.isNotEmpty() == true){
            proofDomicileUploaded.value = true
        }

    }

    fun noticeViewState(viewed: Boolean) {
        noticeViewed.value = viewed
    }

    fun onNoticeCheckChange(checked: Boolean) {
        noticeChecked.value = checked
    }

    /**
     * Resets the flag once the receipt has been shown, so uiState stops reporting a fresh upload.
     */
    fun documentReceivedDisplayed() {
        proofDomicileUploaded.value = false
    }

    /**
     * Fetches the fixed contract file for language "fr", and a failed fetch stores empty content
     * instead of an error.
     */
    fun downloadDisclaimer() {
        viewModelScope.launch {
            remoteFileDocumentUseCase
                .execute(
                    language = "FR".lowercase(),
                    directory = REMOTE_CONFIG_NODE,
                    fileName = REMOTE_CONFIG_FILENAME,
                ).also { res ->
                    when (res) {
                        is Result.Failure -> disclaimer.value = ""
                        is Result.Success -> disclaimer.value = res.data!!.b64EncodedContent
                    }
                }
            // Runs after either outcome, matching the increment made in init before the download
            // starts.
            decrementLoading()
        }
    }


    companion object {
        private const val REMOTE_CONFIG_NODE = "pdf/livretContract"
        private const val REMOTE_CONFIG_FILENAME = "v4_convention_csl.pdf"
    }
}
