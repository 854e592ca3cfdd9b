/*
 * Keeps the job title typed during onboarding in a state flow and recomputes its validity and
 * error flag on every edit. The UI sends text through updateJobTitle and observes state for the
 * resulting JobTitleUiModel.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle

import androidx.lifecycle.ViewModel

import com.webank.analytics.core.AnalyticsTracker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AdditionalInformationJobTitleViewModel @Inject constructor(
    internal val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _state = MutableStateFlow(JobTitleUiModel())

    /**
     * Read-only view of _state, so only this ViewModel can change it.
     */
    val state: StateFlow<JobTitleUiModel> = _state

    fun updateJobTitle(value: String) {
        // update applies the change atomically, retrying if another write lands first.
        _state.update {
            // Example: "A" is invalid and shows the error, "  " is invalid with no error, and "QA"
            // is valid.
            val isValid = value.isNotBlank() && value.length >= MINIMUM_JOB_TITLE_LENGTH
            it.copy(
                jobTitle = value,
                isJobTitleValid = isValid,
                // The error is only shown for non-blank input that is still too short
                displayErrorField = value.isNotBlank() && value.length < MINIMUM_JOB_TITLE_LENGTH,
            )
        }
    }

    companion object {
        private const val MINIMUM_JOB_TITLE_LENGTH = 2
    }
}
