/*
 * Keeps the savings entry as a state flow: each call to updateSavings stores the raw text and
 * recomputes both flags in one atomic update, while the UI reads the read-only state.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AdditionalInformationSavingsViewModel @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val mutableState = MutableStateFlow(SavingsUiModel())
    val state: StateFlow<SavingsUiModel> = mutableState

    fun updateSavings(savings: String) {
        mutableState.update {
            // Valid means non-blank and digits only; for example "1200" is valid, "12a" shows the
            // error, and "" or "  " sets neither flag.
            val isSavingsValid = savings.isNotBlank() && savings.all { it.isDigit() }
            val displayErrorField = savings.isNotBlank() && !savings.all { it.isDigit() }

            it.copy(
                savings = savings,
                isSavingsValid = isSavingsValid,
                displayErrorField = displayErrorField,
            )
        }
    }
}
