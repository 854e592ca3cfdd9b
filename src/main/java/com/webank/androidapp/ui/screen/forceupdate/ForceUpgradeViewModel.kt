/*
 * Publishes the force-upgrade screen state by collecting the upgrade-details use case for the
 * whole life of the view model. Collection starts in init on viewModelScope. Each successful
 * result is mapped to its UI model and published as Success, and any other result is published as
 * Error.
 */
package com.webank.androidapp.ui.screen.forceupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.androidapp.ui.screen.forceupdate.mapper.toUi
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.availability.GetUpgradeDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Force upgrade screen view model
 */
@HiltViewModel
class ForceUpgradeViewModel @Inject constructor(
    private val getUpgradeDetailsUseCase: GetUpgradeDetailsUseCase,
) : ViewModel() {

    val state = MutableStateFlow<ForceUpgradeState>(ForceUpgradeState.Loading)

    init {
        state.update { ForceUpgradeState.Loading }
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled, so a later emission can switch
            // state between Success and Error.
            getUpgradeDetailsUseCase.observe().collect { result ->
                if (result is Result.Success) {
                    state.update { ForceUpgradeState.Success(upgradeDetails = result.data.toUi()) }
                } else {
                    state.update { ForceUpgradeState.Error }
                }
            }
        }
    }
}
