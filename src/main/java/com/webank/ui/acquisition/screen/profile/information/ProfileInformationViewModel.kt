/*
 * Loads the signed-in customer's profile and splits it into three screen states: contact details,
 * identity and fiscal residence. The UI reads these as read-only StateFlows. A country list is
 * fetched at creation so that country and nationality codes can be shown as readable names.
 * getProfileDetail must be called explicitly; it marks loading, fetches the customer, then fills
 * all three states on success or raises errorEvent on failure. The edit-email flag is collected
 * separately from a remote feature flag.
 */
package com.webank.ui.acquisition.screen.profile.information

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLogger
import com.webank.core.extensions.logTagOf
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.acquisition.customer.GetCustomerDetailsUseCase
import com.webank.repo.acquisition.model.Country
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.ui.acquisition.screen.common.mrOption
import com.webank.ui.acquisition.screen.common.msOption
import com.webank.ui.acquisition.screen.profile.information.models.no
import com.webank.ui.acquisition.screen.profile.information.models.yes
import com.webank.ui.acquisition.screen.profile.information.models.ProfileFiscalResidence
import com.webank.ui.acquisition.screen.profile.information.models.ProfileFiscalResidenceState
import com.webank.ui.acquisition.screen.profile.information.models.ProfileIdentityState
import com.webank.ui.acquisition.screen.profile.information.models.ProfileInformationState
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ProfileInformationViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val customerDetailsUseCase: GetCustomerDetailsUseCase,
    private val nationalitiesUseCase: GetNationalitiesUseCase,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    private val logger: AppLogger,
) : BaseViewModel(analyticsTracker) {

    /**
     * Country lookup table shared by every code-to-name conversion; while it is empty, codes are
     * shown as they are.
     */
    private var nationalities: List<Country> = listOf()

    private val mutableProfileState = MutableStateFlow(ProfileInformationState())
    /**
     * Lazily starts sharing on the first collector and keeps it until viewModelScope is cancelled,
     * so later collectors get the latest value.
     */
    val profileState = mutableProfileState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        ProfileInformationState(),
    )

    /**
     * False until the feature flag emits, so email editing stays off while the flag is unknown or
     * unreachable.
     */
    private val mutableEditEmailActive = MutableStateFlow(false)
    val editEmailActive = mutableEditEmailActive.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = false,
    )

    private val mutableFiscalResidenceState = MutableStateFlow(ProfileFiscalResidenceState())
    val fiscalResidenceState = mutableFiscalResidenceState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        ProfileFiscalResidenceState(),
    )

    private val mutableIdentityState = MutableStateFlow(ProfileIdentityState())
    val identityState = mutableIdentityState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        ProfileIdentityState(),
    )

    /**
     * Emits only errors returned as Result.Failure by customer details; nationality failures are
     * only logged.
     */
    val errorEvent = SingleLiveEvent<Exception>()

    init {
        if(nationalities.isEmpty()) {
            // The completion handler gets a non-null cause if the job throws or is cancelled, and
            // logs it.
            viewModelScope.launch { retrieveNationalitiesList() }.invokeOnCompletion {
                it?.let { error ->
                    logger.logError(logTagOf(this), error)
                }
            }
        }
        // Collection stays active for the whole life of viewModelScope and picks up every later
        // flag change.
        viewModelScope.launch { retrieveFeatureFlag() }
    }

    /**
     * Example: "FR" with a matching Country gives that entry's country name; with no match or an
     * empty list it returns "FR".
     */
    private fun getBirthCountryFormatted(alpha2: String) : String =
        nationalities.find { it.alpha2 == alpha2 }?.country ?: alpha2

    /**
     * Runs alongside the nationality load from init; if it finishes first, country and nationality
     * fields keep their raw codes and are not remapped later.
     */
    fun getProfileDetail() {
        viewModelScope.launch {
            mutableProfileState.update {
                it.copy(isLoading = true)
            }

            val result = customerDetailsUseCase.execute()

            // Loading is cleared before checking the result, so it ends on both success and
            // failure.
            mutableProfileState.update {
                it.copy(isLoading = false)
            }

            when(result) {
                is Result.Success -> {
                    val customer = result.data

                    mutableProfileState.update { state ->
                        state.copy(
                            email = customer.email,
                            phoneNumber = customer.phoneNumber,
                            address = customer.address
                        )
                    }
                    mutableIdentityState.update { state ->
                        state.copy(
                            title = listOf(mrOption, msOption).find { it.value == customer.title },
                            firstNames = customer.firstNames,
                            lastName = customer.lastName,
                            birthDate = customer.birthDate,
                            birthDepartment = customer.birthDepartment,
                            birthCity = customer.birthCity,
                            birthCountry = getBirthCountryFormatted(customer.birthCountry),
                            nationalities = customer.nationalities.joinToString(", ") { nationality ->
                                nationalities.find { it.alpha2 == nationality }?.nationality ?: nationality
                            },
                        )
                    }
                    mutableFiscalResidenceState.update { state ->
                        state.copy(
                            fiscalResidences = customer.taxResidences.map {
                                // Each tax residence's country code goes through the same lookup,
                                // so it falls back to the code in the same way.
                                ProfileFiscalResidence(
                                    cityName = it.cityName,
                                    countryName = getBirthCountryFormatted(it.countryCode),
                                    taxNumber = it.taxNumber,
                                )
                            },
                            usPerson = if (customer.usPerson) yes else no
                        )
                    }
                }
                is Result.Failure -> {
                    // postValue delivers the error on the main thread; the event is single-use, so
                    // it is not replayed to later observers.
                    errorEvent.postValue(result.error)
                }
            }
        }
    }

    private suspend fun retrieveFeatureFlag() {
        // collect suspends for as long as the flow emits, and each new value replaces the previous
        // one.
        featureFlagUseCase.getFeatureFlag("IS_EDIT_EMAIL_ACTIVE").collect { isActive ->
            mutableEditEmailActive.update { isActive }
        }
    }

    private suspend fun retrieveNationalitiesList() {
        when (val result = nationalitiesUseCase.getNationalities()) {
            is Result.Success -> {
                // Replaced only on success; a failure leaves the previous (initially empty) list
                // in place.
                nationalities = result.data
            }
            is Result.Failure -> {
                // Logs an empty string when the error has no message.
                logger.logWarning(result.error.message ?: "")
            }
        }
    }

}
