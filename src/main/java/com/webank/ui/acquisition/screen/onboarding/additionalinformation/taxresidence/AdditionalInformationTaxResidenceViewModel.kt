package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import com.webank.ui.acquisition.component.TaxResidence
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AdditionalInformationTaxResidenceViewModel @Inject constructor(
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    internal val mutableUiState: MutableStateFlow<TaxResidenceUiModel> = MutableStateFlow(TaxResidenceUiModel())
    val uiState: StateFlow<TaxResidenceUiModel> get() = mutableUiState

    /**
     * An empty list is false. Otherwise every residence must return exactly true from
     * isTaxIdValid; any other result fails the whole list.
     */
    fun allSelected(residences: List<TaxResidence>): Boolean = residences.isNotEmpty() && residences.all { it.isTaxIdValid == true }

    companion object
}
