/*
 * Drives an address screen where a typed query is turned into address suggestions and a manual
 * postal form, with an optional separate residential address, is checked field by field. All
 * screen state lives in one MutableStateFlow of AddressFormState. The field mutators change it
 * through update, and each recomputes isFormValid with deriveOverallFormState. Nationalities are
 * fetched in onScreenCreated when the list is empty, and a stored Address can only be mapped back
 * into the form after that, because its country is looked up by alpha2 code in that list.
 * onContinueClicked turns the postal fields into an Address and emits it, or posts an error when
 * no country is set.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.core.AppLogger
import com.webank.core.extensions.logTagOf
import com.webank.core.model.Result
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.applicant.model.AddressesSuggestions
import com.webank.repo.acquisition.applicant.usecase.SuggestAddressesUseCase
import com.webank.repo.acquisition.model.Country
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import com.webank.utils.SingleLiveEvent
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class PostalAndResidentialAddressViewModel @Inject constructor(
    private val suggestAddressesUseCase: SuggestAddressesUseCase,
    private val getNationalitiesUseCase: GetNationalitiesUseCase,
    dispatcherProvider: DefaultDispatcherProvider,
    private val logger: AppLogger,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Kept as the DispatcherProvider interface type; only its default dispatcher is used, for the
     * continue and nationality coroutines.
     */
    private val dispatcherProvider: DispatcherProvider = dispatcherProvider
    /**
     * Set through setExistingAddress and read by onScreenCreated to prefill the form; its values
     * go into the postal fields.
     */
    var residentialAddress: Address? = null

    fun setExistingAddress(address: Address?) {
        residentialAddress = address
    }

    private val mutableSuggestions = MutableStateFlow(emptyList<AddressesSuggestions>())
    /**
     * With SharingStarted.Lazily, sharing starts at the first subscriber and stays active while
     * viewModelScope lives; the initial value is an empty list.
     */
    val suggestions =
        mutableSuggestions.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val mutableFormState = MutableStateFlow(AddressFormState())
    val formState =
        mutableFormState.stateIn(viewModelScope, SharingStarted.Lazily, AddressFormState())

    /**
     * Written with postValue because both writers run on background coroutines.
     */
    val errorEvent = SingleLiveEvent<Exception>()
    /**
     * Has no replay or buffer, so an address emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    val addressSubmitEvents = MutableSharedFlow<Address>()

    init {
        // Look up suggestions once the query has settled and is at least 3 characters long
        viewModelScope.launch(Dispatchers.Default) {

            // The distinct check runs before the length filter, so "abc", then "ab", then "abc"
            // again fetches twice: "ab" counts as a change and is dropped by the filter. Field
            // edits that keep the same query pass the debounce but are then dropped as not
            // distinct. collectLatest cancels a fetch that is still running when a newer query
            // arrives.
            mutableFormState
                .debounce(300L)
                .distinctUntilChanged { oldState, newState -> oldState.query == newState.query }
                .filter { it.query.length >= 3 }
                .collectLatest { formState ->
                    logger.logInfo("Query is " + formState.query)
                    getAddressSuggestions(formState.query)
                }
        }
    }

    private suspend fun getAddressSuggestions(query: String) {
        when (val response = suggestAddressesUseCase.execute(query)) {
            is Result.Success -> {
                logger.logInfo("Addresses Suggestions Fetched Successfully")
                // An empty result hides the form and flags empty results; the empty list still
                // replaces the old suggestions below.
                if (response.data.isEmpty()) {
                    mutableFormState.update { it.copy(isEmptyResults = true, isFormVisible = false) }
                }
                mutableSuggestions.update { response.data }
            }
            is Result.Failure -> {
                // A failure gets the same flags as an empty result, but the previous suggestions
                // stay in place.
                mutableFormState.update { it.copy(isEmptyResults = true, isFormVisible = false) }
                logger.reportException(response.error)
            }
        }
    }

    private val mutableNationalities = MutableStateFlow<List<Country>>(emptyList())
    val nationalities = mutableNationalities.asStateFlow()

    fun clearSearch() {
        // The error and search flags are kept. onShowAddressFormClicked below also resets them.
        mutableFormState.update { it.copy(query = "") }
        mutableSuggestions.update { emptyList() }
    }

    fun onShowAddressFormClicked() {
        // Unlike clearSearch, this also resets the empty-results flag and shows the form.
        mutableFormState.update { it.copy(query = "", isEmptyResults = false, isFormVisible = true) }
        mutableSuggestions.update { emptyList() }
    }

    fun onBackClicked() {
        // Replaces the whole state with defaults, which drops the query, every field and the
        // validity flags; suggestions are left as they are.
        mutableFormState.value = AddressFormState()
        analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionInformationScreenTag.Address
        )
    }

    fun onContinueClicked() {
        analyticsTracker.trackEvent(
            AdditionalInformationEventTag.AddressContinue(mutableFormState.value.isSamePostalAddress),
            null
        )
        // The form is read inside the coroutine, so it holds whatever state exists when the
        // coroutine runs.
        viewModelScope.launch(dispatcherProvider.default) {
            val form = mutableFormState.value

            // With no country the error is posted and no address is emitted.
            val c = form.postalCountry
                ?: return@launch errorEvent.postValue(Exception("Residential Address Country cannot be null or empty "))
            // Only the postal fields and the postal country's alpha2 code are used; the
            // residential fields do not reach the emitted Address.
            val address =
                Address(
                    form.postalAddress,
                    form.postalCity,
                    form.postalPostCode,
                    c.alpha2,
                    form.postalAdditionalAddress
                )
            addressSubmitEvents.emit(address)
        }
    }

    // Read and written in one update, so a suggestion result that lands meanwhile is kept.
    fun updateAddressFormValues(formValues: AddressFormValues) = mutableFormState.update { current ->
        val updatedState = current.copy(
            postalAddress = formValues.postalAddress,
            isPostalAddressValid = validateFormInput(formValues.postalAddress, false),
            postalAdditionalAddress = formValues.postalComplementAddress,
            isPostalAdditionalAddressValid = validateFormInput(formValues.postalComplementAddress, true),
            postalPostCode = formValues.postalPostCode,
            isPostalPostCodeValid = validateFormInput(formValues.postalPostCode, false),
            postalCity = formValues.postalCity,
            isPostalCityValid = validateFormInput(formValues.postalCity, false),
            postalCountry = formValues.postalCountry,
            isPostalCountryValid = if (formValues.postalCountry == null) FormInputState.DEFAULT else FormInputState.VALID,
            isSamePostalAddress = formValues.isSamePostalAddress,
            residentialAddress = formValues.residentialAddress,
            isResidentialAddressValid = validateFormInput(
                formValues.residentialAddress,
                false
            ),
            residentialAdditionalAddress = formValues.residentialAdditionalAddress,
            isResidentialAdditionalAddressValid = validateFormInput(
                formValues.residentialAdditionalAddress,
                true
            ),
            residentialPostCode = formValues.residentialPostCode,
            isResidentialPostCodeValid = validateFormInput(formValues.residentialPostCode, false),
            residentialCity = formValues.residentialCity,
            isResidentialCityValid = validateFormInput(formValues.residentialCity, false),
            residentialCountry = formValues.residentialCountry,
            isResidentialCountryValid = if (formValues.residentialCountry == null) FormInputState.DEFAULT else FormInputState.VALID,
        )

        // Computed from the copied state so isFormValid matches the values just written. Empty
        // required fields give DEFAULT, empty optional ones give VALID, and a null country gives
        // DEFAULT.
        val formState = deriveOverallFormState(updatedState)
        updatedState.copy(isFormValid = formState)
    }

    fun updateAddressList(queryInput: String) {
        // The collector in init drops queries under 3 characters, so it never clears old
        // suggestions; that is done here instead.
        if (queryInput.length < 3) mutableSuggestions.update { emptyList() }
        // Changing the query wakes the debounced suggestion pipeline and hides the form and the
        // empty-results message until a new result arrives.
        mutableFormState.update {
            it.copy(
                query = queryInput,
                isEmptyResults = false,
                isFormVisible = false
            )
        }
    }

    /**
     * Any selection type other than RESIDENTIAL sets the postal country.
     */
    fun updateSelectedAddressCountry(country: Country?, countryType: CountrySelectionType) {
        mutableFormState.update { state -> when (countryType) {
            CountrySelectionType.RESIDENTIAL -> state.copy(
                residentialCountry = country,
                isResidentialCountryValid = if (country == null) FormInputState.DEFAULT else FormInputState.VALID,
            )
            else -> state.copy(
                postalCountry = country,
                isPostalCountryValid = if (country == null) FormInputState.DEFAULT else FormInputState.VALID,
            )
        }.let {
            val formState = deriveOverallFormState(it)
            it.copy(isFormValid = formState)
        } }
    }

    fun onScreenCreated() {
        analyticsTracker.trackScreen(AcquisitionInformationScreenTag.Address)
        // The fetch runs only while the list is empty, so after a failure the next call tries
        // again.
        if (mutableNationalities.value.isEmpty()) {
            viewModelScope.launch(dispatcherProvider.default) {
                when (val response = getNationalitiesUseCase.getNationalities()) {
                    is Result.Success -> {
                        mutableNationalities.update { response.data }
                        // Must run after the list is stored, since populateFormFromAddress finds
                        // the country in mutableNationalities.
                        populateFormFromAddress(residentialAddress)
                    }
                    is Result.Failure -> {
                        logger.logWarning(logTagOf(this@PostalAndResidentialAddressViewModel) + " " + response.error.label)
                        errorEvent.postValue(response.error)
                    }
                }
            }.invokeOnCompletion { cause ->
                if (cause != null) logger.logError(logTagOf(this@PostalAndResidentialAddressViewModel),cause)
            }
        } else {
            populateFormFromAddress(residentialAddress)
        }
    }

    fun populateFormFromAddress(address: Address?) {
        // A null address leaves the form as it is.
        if (address == null) return
        mutableFormState.update { formState ->
            val country = mutableNationalities.value.find { address.countryCode == it.alpha2 }
            formState.copy(
                postalAddress = address.streetAndNumber,
                isPostalAddressValid = validateFormInput(address.streetAndNumber, false),
                postalAdditionalAddress = address.additionalAddress ?: "",
                isPostalAdditionalAddressValid = validateFormInput(address.additionalAddress ?: "", true),
                postalPostCode = address.postCode,
                isPostalPostCodeValid = validateFormInput(address.postCode, false),
                postalCity = address.city,
                isPostalCityValid = validateFormInput(address.city, false),
                postalCountry = country,
                isPostalCountryValid = if (country == null) FormInputState.DEFAULT else FormInputState.VALID,
                isSamePostalAddress = true,
                isFormVisible = true
            ).let { it.copy(isFormValid = deriveOverallFormState(it)) }
        }
    }

    /**
     * The result is VALID only when every relevant field is VALID. Otherwise it is INVALID if any
     * field is INVALID, and DEFAULT if not. When isSamePostalAddress is true, the residential
     * checks reuse the postal results, so only postal fields count.
     */
    private fun deriveOverallFormState(state: AddressFormState): FormInputState {
        val streetAndNumberState = state.isPostalAddressValid
        val additionalAddressState = state.isPostalAdditionalAddressValid
        val postCodeState = state.isPostalPostCodeValid
        val countryState = state.isPostalCountryValid

        val postalStates = listOf(
            streetAndNumberState,
            additionalAddressState,
            postCodeState,
            state.isPostalCityValid,
            countryState,
        )

        val areAllPostalStatesValid = postalStates.all { it == FormInputState.VALID }
        val areAnyPostalStatesInvalid = postalStates.any { it == FormInputState.INVALID }

        val residential = listOf(
            state.isResidentialAddressValid,
            state.isResidentialAdditionalAddressValid,
            state.isResidentialPostCodeValid,
            state.isResidentialCityValid,
            state.isResidentialCountryValid,
        )
        val areAllResidentialStatesValid = if (state.isSamePostalAddress) {
            areAllPostalStatesValid
        } else {
            // Example: all postal fields are VALID, isSamePostalAddress is false and the
            // residential city is empty. The city gives DEFAULT, so this is false, nothing is
            // INVALID, and the overall result is DEFAULT.
            residential.all { it == FormInputState.VALID }
        }

        val areAnyResidentialStatesInvalid = if (state.isSamePostalAddress) {
            areAnyPostalStatesInvalid
        } else {
            residential.any { it == FormInputState.INVALID }
        }

        return when {
            // INVALID outranks DEFAULT. A postal city that fails the pattern together with a null
            // country gives INVALID.
            areAllPostalStatesValid && areAllResidentialStatesValid -> FormInputState.VALID
            (areAnyPostalStatesInvalid || areAnyResidentialStatesInvalid) -> FormInputState.INVALID
            else -> FormInputState.DEFAULT
        }
    }

    /**
     * Empty input never reaches the pattern: an optional field is VALID and a required one stays
     * DEFAULT, neutral rather than wrong.
     */
    fun validateFormInput(input: String, isOptional: Boolean = false): FormInputState {
        if (input.isEmpty()) return if (isOptional) FormInputState.VALID else FormInputState.DEFAULT
        val regex = "[\\w\u00c0-\u00ff\\-\\.\u00e7\\s]{0,50}".toRegex()
        // matches needs the whole input to fit, so it accepts at most 50 characters. Allowed are
        // word characters, code points U+00C0 to U+00FF, hyphen, dot and whitespace. "Main St. 5"
        // is VALID, and any input with an apostrophe or a comma is INVALID.
        return if (regex.matches(input)) FormInputState.VALID else FormInputState.INVALID
    }
}
