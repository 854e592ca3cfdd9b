/*
 * Holds the screen state and, on creation, subscribes to the availability use case for the
 * lifetime of the view model. Each emitted result replaces the whole state: a success is mapped
 * field by field into the UI details model, and anything else becomes Error.
 */
package com.webank.androidapp.ui.screen.serviceavailability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.webank.androidapp.ui.screen.serviceavailability.model.ServiceAvailabilityDetailsUi
import com.webank.domain.remoteconfig.availability.GetServiceAvailabilityDetailsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceAvailabilityViewModel
@Inject constructor(
    val getServiceAvailabilityDetailsUseCase: GetServiceAvailabilityDetailsUseCase
): ViewModel(){
    // Starts as Loading, so the screen has a value to render before the use case emits anything.
    val state = MutableStateFlow<ServiceAvailabilityState>(ServiceAvailabilityState.Loading)

    init {
        state.update { ServiceAvailabilityState.Loading }

        viewModelScope.launch {
            // Collection runs in viewModelScope and is cancelled when the view model is cleared;
            // each later emission overwrites the state, so an Error can still be followed by a
            // Success.
            getServiceAvailabilityDetailsUseCase().collect{ availabilityResult ->
                when(
                    val result = availabilityResult
                ){
                    is com.webank.core.model.Result.Success -> {
                        val data = result.data
                        state.update {
                            ServiceAvailabilityState.Success(
                                serviceAvailabilityDetailsUi = ServiceAvailabilityDetailsUi(
                                    title = data.title,
                                    message = data.message,
                                    isServiceAvailable = data.isServiceAvailable
                                )
                            )
                        }
                    }
                    else -> {
                        // Every result that is not Success maps to Error, which the screen draws
                        // with the default details text.
                        state.update { ServiceAvailabilityState.Error }
                    }
                }

            }
        }

    }
}
