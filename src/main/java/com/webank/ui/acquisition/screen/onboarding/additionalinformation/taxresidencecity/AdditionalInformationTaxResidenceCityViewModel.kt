/*
 * Holds the state for a screen where each tax residence gets a city, exposed as two read-only
 * flows: uiState says whether the last commune search failed, and uiModel carries residences,
 * search results and a validity flag. updateCity rewrites the matching residences and recomputes
 * validity in one atomic update. searchCommuneByName is a suspend function that the caller
 * launches; it asks the use case for communes, then either stores them or records the failure.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.lifecycle.ViewModel

import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLogger
import com.webank.core.extensions.logTagOf
import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.repo.acquisition.geogov.RetrieveGeoGovCommunesUseCase
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.TaxResidenceCityUiState.Idle
import com.webank.utils.model.Result

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AdditionalInformationTaxResidenceCityViewModel @Inject constructor(
    private val appLogger: AppLogger,
    internal val analyticsTracker: AnalyticsTracker,
    private val retrieveGeoGovCommunesUseCase: RetrieveGeoGovCommunesUseCase,
) : ViewModel() {

    /**
     * Starts Idle; set back to Idle on success or on a cancelled search, and to Failure for any
     * other error.
     */
    private val _uiState = MutableStateFlow<TaxResidenceCityUiState>(Idle)
    val uiState: StateFlow<TaxResidenceCityUiState> = _uiState

    /**
     * Each write goes through update, which is atomic, so concurrent changes to residences and
     * search results don't overwrite each other.
     */
    internal val mutableUiModel = MutableStateFlow(TaxResidenceCityUiModel())
    val uiModel: StateFlow<TaxResidenceCityUiModel> = mutableUiModel

    /**
     * An empty list counts as filled; otherwise every city must be non-blank, so ["Rome", "Lyon"]
     * gives true and ["Rome", ""] gives false.
     */
    internal fun List<TaxResidence>.areAllCitiesFilled() =
        this.isEmpty() || this.all { it.city.isNotBlank() }

    /**
     * Only residences with this country (by its code) get the new city. Validity is recomputed from the updated
     * list, so cities "Paris" and " " give false.
     */
    fun updateCity(country: Country, city: String) {
        // update may rerun this lambda when writes collide, so it must stay free of side effects.
        mutableUiModel.update {
            val taxResidences = it.taxResidences.map {
                // Every residence sharing the code gets the city; if none matches, the list is
                // unchanged but validity is still recomputed.
                if (it.country.alpha2 == country.alpha2) {
                    it.copy(city = city)
                } else it
            }
            it.copy(
                taxResidences = taxResidences,
                isValidInformation = taxResidences.areAllCitiesFilled()
            )
        }
    }

    /**
     * Fetches the communes matching [query] and stores them as the searched communes.
     */
    suspend fun searchCommuneByName(query: String) {
        when (val retrievedResponse = retrieveGeoGovCommunesUseCase.execute(query)) {
            is Result.Failure -> {
                // Every failure is logged, cancelled ones included.
                appLogger.logWarning("${logTagOf(this)} ${retrievedResponse.error.label}")
                _uiState.value = when (retrievedResponse.error.exceptionType) {
                    is RemoteErrorType -> {
                        // Any other remote reason, like a non-remote error, becomes Failure
                        // carrying the same error.
                        when ((retrievedResponse.error.exceptionType as RemoteErrorType).reason) {
                            // A cancelled request is not reported as a failure
                            RemoteErrorReason.CANCELLED -> Idle
                            else -> TaxResidenceCityUiState.Failure(retrievedResponse.error)
                        }
                    }

                    else -> TaxResidenceCityUiState.Failure(retrievedResponse.error)
                }
            }

            is Result.Success -> {
                // Clears an earlier Failure. The two flows are set separately, so a collector can
                // briefly see Idle alongside the old communes.
                _uiState.value = Idle
                // Replaces the previous results rather than appending, so an empty result clears
                // the list.
                mutableUiModel.update { it.copy(searchedCommunes = retrievedResponse.data) }
            }
        }
    }
}
