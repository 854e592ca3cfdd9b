/*
 * Backs a phone-number input screen by loading the dial territories, prefilling the number and
 * country from the stored user phone number, and keeping one UI model in step as the user types or
 * picks a country. retrievePhoneUiInformation should run first, because selectCountry indexes into
 * the territory list that it stores in uiModelState. Each change recomputes the field status
 * through validatePhoneNumber, which maps PhoneUtils results to an InputFieldStatus. Loading
 * progress and failure are published separately in dialTerritoriesState.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.common_ui_compose.ui.component.CountryPrefixInfo
import com.webank.core.AppLogger
import com.webank.core.extensions.logTag
import com.webank.core.model.Result
import com.webank.domain.core.user.RetrieveUserPhoneNumberUseCase
import com.webank.repo.acquisition.dialterritories.GetDialTerritoriesUseCase
import com.webank.repo.acquisition.dialterritories.models.DialTerritory
import com.webank.repo.acquisition.utils.PhoneUtils
import com.webank.repo.acquisition.utils.PhoneUtilsImpl
import com.webank.repo.acquisition.utils.PhoneValidationStatus
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import com.webank.utils.model.PhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class InputPhoneViewModel @Inject constructor(
    private val getDialTerritoriesUseCase: GetDialTerritoriesUseCase,
    private val retrieveUserPhoneNumberUseCase: RetrieveUserPhoneNumberUseCase,
    phoneUtils: PhoneUtilsImpl,
    dispatcherProvider: DefaultDispatcherProvider,
    private val appLogger: AppLogger,
    internal val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * The injected concrete implementations are held through their interface types, so the rest of
     * the class only uses PhoneUtils and DispatcherProvider members.
     */
    private val phoneUtils: PhoneUtils = phoneUtils
    private val dispatcherProvider: DispatcherProvider = dispatcherProvider

    /**
     * Starts as Loading and becomes Loaded only after uiModelState has been replaced with the
     * fetched data, or becomes Failure carrying the use-case error.
     */
    internal val dialTerritoriesState: MutableStateFlow<DialTerritoriesState> = MutableStateFlow(DialTerritoriesState.Loading)
    val uiModelState: MutableStateFlow<InputPhoneUiModel> = MutableStateFlow(InputPhoneUiModel())

    fun retrievePhoneUiInformation() {
        // Runs on the default dispatcher; the completion handler logs any throwable the job ends
        // with, which includes the cancellation exception when viewModelScope is cleared.
        viewModelScope.launch(dispatcherProvider.default) {
            when (val dialTerritories = getDialTerritoriesUseCase.fetchDialTerritories()) {
                is Result.Success -> {
                    val userPhoneNumber: PhoneNumber? = retrieveUserPhoneNumberUseCase.repository.getPhoneNumber()
                    // With no stored number an empty InputPhoneState is used, so the number and
                    // country fall back to its defaults.
                    val inputPhoneState = userPhoneNumber?.run {
                        InputPhoneState(this.number, CountryPrefixInfo(this.countryCode, this.countryPrefix))
                    } ?: InputPhoneState()

                    val territories: List<DialTerritory> = dialTerritories.data
                    val (phoneNumber, countryPrefixInfo) = inputPhoneState
                    val (countryCode, _) = countryPrefixInfo

                    // Territories are matched by alpha2 against the upper-cased stored code, so
                    // "gb" matches "GB"; Locale.ROOT keeps the result independent of the device
                    // language.
                    val dialTerritory = territories.find { it.alpha2 == countryCode.uppercase(Locale.ROOT) }

                    // When no territory matches, the index is -1 and the area label keeps the
                    // default model's value, while selectedCountry still holds the stored prefix
                    // info.
                    val countryPhoneIndex = dialTerritory?.let { territories.indexOf(element = it) } ?: -1
                    val phoneNumberAreaValue = dialTerritory?.let { "${it.flag} ${it.dialCode}" }
                        ?: InputPhoneUiModel().phoneNumberAreaValue
                    val isPhoneNumberValid = validatePhoneNumber(phoneNumber, countryPrefixInfo)

                    uiModelState.value = InputPhoneUiModel(
                        phoneNumber = phoneNumber,
                        selectedCountry = countryPrefixInfo,
                        phoneNumberAreaValue = phoneNumberAreaValue,
                        countryPhoneIndex = countryPhoneIndex,
                        isPhoneNumberValid = isPhoneNumberValid,
                        dialTerritories = territories,
                    )
                    // Set after uiModelState so an observer reacting to Loaded reads the filled
                    // model.
                    dialTerritoriesState.value = DialTerritoriesState.Loaded
                }

                is Result.Failure -> {
                    // On failure the UI model is left unchanged; only the error label is logged
                    // and the error published.
                    appLogger.logWarning("${this@InputPhoneViewModel.logTag} ${dialTerritories.error.label}")
                    dialTerritoriesState.value = DialTerritoriesState.Failure(dialTerritories.error)
                }
            }
        }.also { job ->
            job.invokeOnCompletion { throwable -> throwable?.let { appLogger.logThrowable(logTag, it) } }
        }
    }

    fun updatePhoneNumber(phoneNumber: String) {
        // The first update writes only the number; the second writes it again with a status
        // checked against the current country, so collectors may briefly see the new number with
        // the old status.
        uiModelState.update { it.copy(phoneNumber = phoneNumber) }
        uiModelState.update {
            it.copy(
                phoneNumber = phoneNumber,
                isPhoneNumberValid = validatePhoneNumber(phoneNumber, it.selectedCountry),
            )
        }
        appLogger.logInfo("Phone number value: $phoneNumber")
    }

    fun selectCountry(index: Int) {
        uiModelState.update {
            // The index must lie within dialTerritories, otherwise the lookup throws inside
            // update; validation checks the existing number against the newly built prefix info
            // rather than the old selection.
            val foundITerritory = it.dialTerritories[index]
            val selectedCountry = CountryPrefixInfo(foundITerritory.alpha2, foundITerritory.dialCode)
            it.copy(
                selectedCountry = selectedCountry,
                phoneNumberAreaValue = "${foundITerritory.flag} ${foundITerritory.dialCode}",
                countryPhoneIndex = index,
                isPhoneNumberValid = validatePhoneNumber(it.phoneNumber, selectedCountry),
            )
        }
        // The event is sent after the update and reads the country code back from the updated
        // state.
        analyticsTracker.trackEvent(
            VerificationEventTag.PhoneNumberInputCountrySelected(uiModelState.value.selectedCountry.code),
            null,
        )
    }

    fun validatePhoneNumber(phoneNumber: String, countryPrefixInfo: CountryPrefixInfo): InputFieldStatus {
        return try {
            val isValid = phoneUtils.validatePhoneNumber(phoneNumber, countryPrefixInfo.code)
            appLogger.logInfo("Is phone number valid? Phone: $phoneNumber: Country Code: ${countryPrefixInfo.code}: $isValid")

            // Any status other than VALID or INVALID shows the field as DEFAULT.
            when (isValid) {
                PhoneValidationStatus.VALID -> InputFieldStatus.VALID
                PhoneValidationStatus.INVALID -> InputFieldStatus.INVALID
                else -> InputFieldStatus.DEFAULT
            }
        } catch (e: Exception) {
            // An exception from validation is logged and reported as INVALID instead of
            // propagating, so callers always get a status.
            appLogger.logError("Error validating phone number: $phoneNumber for $countryPrefixInfo", throwable = e)
            InputFieldStatus.INVALID
        }
    }
}
