/*
 * Holds the US taxpayer screen state in a flow seeded with default UsTaxPayerUiModel values;
 * nothing here writes to it, so observers of uiState see only those defaults unless other code in
 * the module updates the internal mutableUiState.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer

import androidx.lifecycle.ViewModel

import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLogger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AdditionalInformationUSTaxpayerViewModel @Inject constructor(
    internal val analyticsTracker: AnalyticsTracker,
    internal val appLogger: AppLogger
) : ViewModel() {

    internal val mutableUiState: MutableStateFlow<UsTaxPayerUiModel> =
        MutableStateFlow(UsTaxPayerUiModel())
    val uiState: StateFlow<UsTaxPayerUiModel> = mutableUiState

    companion object
}
