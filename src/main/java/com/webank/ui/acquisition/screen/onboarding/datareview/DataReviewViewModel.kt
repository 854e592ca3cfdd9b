/*
 * Backs an onboarding data-review screen: getApplicantDetail fetches the applicant, spreads the
 * record over many LiveData fields and then builds one ApplicantData snapshot in applicantData,
 * while edit sheets change single fields through updateSelectedItems and updateRealEstateEstimate.
 * The init block reads a feature flag and, when it is on, loads card offers into
 * choiceOfOfferModels, which getApplicantDetail needs to summarise the applicant's offer.
 * countries and taxResidences must hold their catalogues before getApplicantDetail runs, because
 * country, nationality and tax lookups match against them. buildFiscalResponsibilities later
 * compares the edited tax residences with the stored applicant to decide what to send.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.OnBoardingEventTag
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOfferUIModel
import com.webank.common_ui_compose.ui.screens.offer.toChoiceOfOfferUIModel
import com.webank.core.AppLogger
import com.webank.core.extensions.debounce
import com.webank.core.model.Result as CoreResult
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.offer.GetCardOffersUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.model.FiscalResponsibilities
import com.webank.repo.acquisition.applicant.model.IdentityData
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry
import com.webank.repo.acquisition.applicant.usecase.GetApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.GetRetractionDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.SubmitApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.repo.acquisition.geogov.RetrieveGeoGovCommunesUseCase
import com.webank.repo.acquisition.geogov.models.Commune
import com.webank.repo.acquisition.model.Country
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.ui.acquisition.component.TaxResidence
import com.webank.ui.acquisition.screen.common.LocalizedOption
import com.webank.ui.acquisition.screen.common.mrOption
import com.webank.ui.acquisition.screen.common.msOption
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitySectorOptions
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.employmentStatusOptions
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.noOption
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yesOption
import com.webank.ui.acquisition.screen.onboarding.datareview.models.DataReviewApplicantStatus
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import com.webank.utils.AppConfig
import com.webank.utils.DateUtils
import com.webank.utils.SingleLiveEvent
import com.webank.utils.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@HiltViewModel
class DataReviewViewModel @Inject constructor(

    internal val submitApplicantUseCase: SubmitApplicantUseCase,
    private val getApplicantUseCase: GetApplicantUseCase,
    internal val getApplicantSummaryUseCase: GetApplicantSummaryUseCase,
    internal val getNationalitiesUseCase: GetNationalitiesUseCase,
    internal val updateApplicantUseCase: UpdateApplicantUseCase,
    private val retrieveGeoGovCommunesUseCase: RetrieveGeoGovCommunesUseCase,
    internal val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    private val getCardOffersUseCase: GetCardOffersUseCase,
    internal val config: AppConfig,
    internal val appLogger: AppLogger,
    internal val analyticsTracker: AnalyticsTracker,
    internal val saveLocalUserUseCase: SaveLocalUserUseCase,
    internal val getRetractionDocumentUseCase: GetRetractionDocumentUseCase,
    internal val isFirstLoginUseCase: IsFirstLoginUseCase,

) : ViewModel() {

    /**
     * Filled only by the offer fetch in init, and never cleared here. With the flag on,
     * getApplicantDetail looks up the applicant's offer type in this list.
     */
    val choiceOfOfferModels = ArrayList<ChoiceOfOfferUIModel>()
    internal val mutableState = MutableStateFlow<State>(State.Still)
    /**
     * Started eagerly in viewModelScope, so the flow is collected from construction on. Screens
     * see Loading while a fetch runs and Still once it ends, whether it succeeded or failed.
     */
    val state: StateFlow<State> = mutableState
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            State.Still,
        )

    /**
     * Only Still and Loading are set in this class.
     */
    sealed class State {
        data object Still : State()
        data object Loading : State()
        data object ActivatedAccount : State()
    }

    /**
     * getApplicantDetail posts DataReviewInformation here once the applicant has been handled,
     * even when formatting it threw.
     */
    val applicantStatusEvent = SingleLiveEvent<DataReviewApplicantStatus>()

    internal val mutableFeatureFlag = MutableStateFlow(false)
    /**
     * Mirrors mutableFeatureFlag through an eager collector in viewModelScope and starts at false,
     * so offer summaries stay off until the flag has been read.
     */
    val featureFlag: StateFlow<Boolean> = mutableFeatureFlag.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    init {
        viewModelScope.launch {

            // Takes only the first value the flag flow emits, so later changes to the remote flag
            // are not picked up by this view model.
            getFeatureFlagUseCase.getFeatureFlag("IS_CHOICE_OF_OFFER_FEATURE_ACTIVE").first().let {
                mutableFeatureFlag.value = it
            }

            // Reads the private flag just set, not featureFlag, so the check does not wait for the
            // eager collector to copy the value.
            if (mutableFeatureFlag.value) {
            // A separate coroutine fetches the offers. getApplicantDetail can run before it
            // finishes, and then the list is still empty.
            viewModelScope.launch {
                when (val result = getCardOffersUseCase.execute()) {
                    is CoreResult.Success -> {
                        appLogger.logInfo("User choices fetched successfully ${result.data}")
                        // Every offer whose score equals the maximum is marked recommended, so
                        // scores [3, 5, 5] mark two offers. An empty list adds no models.
                        val recommendedChoice = result.data.maxByOrNull { it.score }
                        choiceOfOfferModels.addAll(result.data.map { offer -> offer.toChoiceOfOfferUIModel(recommendedChoice?.score == offer.score) })
                    }

                    is CoreResult.Failure -> {
                        // On failure no offer models are added. If the flag is on, a later
                        // getApplicantDetail finds no model to match and reports an error.
                        appLogger.logWarning("Error fetching user errors ${result.error}")
                        errorEvent.postValue(result.error)
                    }
                }
            }
        }
        }
    }

    /**
     * One shape serves both real-estate flows. An owner index of -1 and a null isRealEstateOwner
     * mean the owner question has no answer yet, while 1 means owner and 0 means not owner.
     */
    data class DataReviewRealEstateEstimateState(
        val realEstateEstimateErrorValue: Boolean = false,
        val realEstateCanContinue: FormInputState = FormInputState.DEFAULT,
        val realEstateEstimate: String = "",
        val realEstateOwnerIndex: Int = -1,
        val isRealEstateOwner: Boolean? = null,
    )

    /**
     * Holds the raw record from the last successful fetch. buildFiscalResponsibilities rebuilds
     * the original tax residences from it to detect changes.
     */
    internal val applicant = MutableLiveData<Applicant?>(null)

    /**
     * Compose
     */
    internal val mutableApplicantData = MutableStateFlow(ApplicantData())
    /**
     * Replaced as a whole when the applicant loads; single fields are updated with copy when a
     * sheet changes them.
     */
    val applicantData: StateFlow<ApplicantData> = mutableApplicantData.asStateFlow()

    /**
     * Set only while loading the applicant and read back when ApplicantData is built.
     */
    private val firstName = MutableLiveData("")
    private val lastName = MutableLiveData("")

    // Birth Code data
    internal val birthAreaCode = MutableLiveData("")
    val birthAreaCodeData: LiveData<String> = birthAreaCode

    internal val jobTitle = MutableLiveData("")
    val jobTitleData: LiveData<String> = jobTitle

    // Automatically populated fields
    private val civility = MutableLiveData<LocalizedOption?>(null)
    val civilityData: LiveData<LocalizedOption?> = civility

    internal val usCitizen = MutableLiveData<LocalizedOption?>(null)
    val usCitizenData: LiveData<LocalizedOption?> = usCitizen

    private val employmentStatus = MutableLiveData<LocalizedOption?>(null)
    val employmentStatusData: LiveData<LocalizedOption?> = employmentStatus

    /**
     * Created while employmentStatus is still null, so it starts null until a load or a sheet
     * selection sets it.
     */
    private val employmentStatusSelection = MutableLiveData(employmentStatus.value)

    private val activitySector = MutableLiveData<LocalizedOption?>(null)
    val activitySectorData: LiveData<LocalizedOption?> = activitySector

    /**
     * Live state of the real-estate answer, rewritten by every updateRealEstateEstimate call.
     */
    internal val mutableRealEstateEstimate = MutableStateFlow(DataReviewRealEstateEstimateState())
    val realEstateEstimate: StateFlow<DataReviewRealEstateEstimateState> = mutableRealEstateEstimate
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DataReviewRealEstateEstimateState(),
        )

    /**
     * Snapshot copied from mutableRealEstateEstimate right after the load. ApplicantData takes its
     * realEstateAssets from this snapshot, so later edits do not change the loaded summary.
     */
    internal val mutableRealEstateState = MutableStateFlow(DataReviewRealEstateEstimateState())
    val realEstateState: StateFlow<DataReviewRealEstateEstimateState> = mutableRealEstateState
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DataReviewRealEstateEstimateState(),
        )

    internal val yearlyIncome = MutableLiveData("")
    val yearlyIncomeData: LiveData<String> = yearlyIncome

    internal val financialAssets = MutableLiveData("")
    val financialAssetsData: LiveData<String> = financialAssets

    private val activitySectorSelection = MutableLiveData(activitySector.value)
    val isAccepted = MutableLiveData(false)
    val isAcceptedData: LiveData<Boolean> = isAccepted
    internal val birthDateText = MutableLiveData("")
    val birthDateTextData: LiveData<String> = birthDateText
    internal val birthDate = MutableLiveData<LocalDate?>(null)
    val birthDateData: LiveData<LocalDate?> = birthDate
    val isEditable = MutableLiveData(true)
    val isEditableData: LiveData<Boolean> = isEditable
    internal val jobTitleInput = MutableLiveData<String?>(null)
    val communes = MutableLiveData<List<Commune>>(emptyList())
    /**
     * Fully qualified because this property has the same name as the imported list, and a plain
     * name here would refer to the property itself.
     */
    val activitySectorOptions = com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitySectorOptions
    val employmentStatusOptions = com.webank.ui.acquisition.screen.onboarding.additionalinformation.employmentStatusOptions

    // Option index fields
    val civilityIndex = MutableLiveData(-1)
    val usCitizenIndex = MutableLiveData(-1)
    /**
     * Nullable because the load stores the matched option's id, which is null when no option
     * matches.
     */
    val activitySectorIndex = MutableLiveData<Int?>(-1)
    val employmentStatusIndex = MutableLiveData<Int?>(-1)
    val countries = MutableLiveData<List<Country>?>(null)
    val countriesData: LiveData<List<Country>?> = countries
    /**
     * Catalogue of residences with their isTaxIdRequired flags. buildTaxResidences and the
     * taxation sheet resolve countries against it and skip any country missing from it.
     */
    val taxResidences = MutableLiveData<List<TaxResidence>?>(null)

    // Bottom sheet control fields
    val nationalitySheetOpen = MutableLiveData(false)
    val nationalitySheetOpenData: LiveData<Boolean> = nationalitySheetOpen
    val taxationSheetOpen = MutableLiveData(false)
    val taxationSheetOpenData: LiveData<Boolean> = taxationSheetOpen

    // Country selection fields
    val nationalities = MutableLiveData<List<Country>>(emptyList())
    val birthCountries = MutableLiveData<List<Country>>(emptyList())
    val issueCountries = MutableLiveData<List<Country>>(emptyList())
    val taxationCountries = MutableLiveData<List<Country>>(emptyList())
    val issueCountryName = MutableLiveData<String?>()
    val issueCountryNameData: LiveData<String?> = issueCountryName
    val birthCountryName = MutableLiveData<String?>()
    val birthCountryNameData: LiveData<String?> = birthCountryName
    internal val birthCity = MutableLiveData("")
    val birthCityData: LiveData<String> = birthCity
    private val birthCityInFrance = MutableLiveData("")
    val birthCityInFranceData: LiveData<String> = birthCityInFrance
    val nationalitiesText = MutableLiveData<String?>()
    val nationalitiesTextData: LiveData<String?> = nationalitiesText

    internal val applicantTaxResidences = MutableLiveData<List<TaxResidence>>()
    val applicantTaxResidencesData: LiveData<List<TaxResidence>> = applicantTaxResidences
    /**
     * Created while applicantTaxResidences has no value, so it stays null until a load or a
     * taxation selection. buildFiscalResponsibilities returns null while it is null.
     */
    val selectedTaxResidences = MutableLiveData(applicantTaxResidences.value)
    val selectedTaxResidencesData: LiveData<List<TaxResidence>?> = selectedTaxResidences
    val isSubmittable = MutableLiveData(false)
    /**
     * A null or blank text counts as invalid, for example "  " gives false. Like any mapped
     * LiveData, it only updates while it is observed.
     */
    val isJobTitleValid: LiveData<Boolean> = jobTitleInput.map { !it.isNullOrBlank() }
    val isFinancialAssetsValid: LiveData<Boolean> = financialAssets.map { !it.isNullOrBlank() }
    val isYearlyIncomeValid: LiveData<Boolean> = yearlyIncome.map { !it.isNullOrBlank() }

    val saveSuccessEvent = SingleLiveEvent<Boolean>()
    val applicationStatusEvent = SingleLiveEvent<Pair<Boolean, ApplicationStatus>>()
    /**
     * Every fetch or update failure in this class posts its exception here with postValue.
     */
    val errorEvent = SingleLiveEvent<Exception>()

    /**
     * Starts as Loading, and no code in this class changes it.
     */
    internal val mutablePdfSheetState = MutableStateFlow<PDFSheetState>(PDFSheetState.Loading)
    val pdfSheetState: StateFlow<PDFSheetState> = mutablePdfSheetState

    /**
     * Turns stored TaxResidenceCountry entries into TaxResidence items by matching each country
     * code against the alpha2 of the taxResidences catalogue. The catalogue supplies the country
     * and isTaxIdRequired, and the applicant entry supplies the tax number and city. The main
     * country comes first, then the additional ones in their order. Countries absent from the
     * catalogue are dropped, and a null catalogue gives an empty list. Example: main FR,
     * additional [DE], catalogue with FR only gives [FR].
     */
    private fun buildTaxResidences(
        taxResidenceCountry: TaxResidenceCountry?,
        additionalTaxResidences: List<TaxResidenceCountry>?,
    ): ArrayList<TaxResidence> {
        val taxResidences = ArrayList<TaxResidence>()
        // Both branches add the main country the same way. The branch only decides whether the
        // additional list is walked too.
        if (additionalTaxResidences.isNullOrEmpty()) {
            taxResidenceCountry?.let {
                this.taxResidences.value?.forEach { taxResidence ->
                    if (it.countryCode == taxResidence.country.alpha2) taxResidences.add(
                        TaxResidence(
                            taxResidence.country,
                            taxResidence.isTaxIdRequired,
                            it.taxNumber,
                            it.cityName,
                        ),
                    )
                }
            }
        } else {
            taxResidenceCountry?.let {
                this.taxResidences.value?.forEach { taxResidence ->
                    if (it.countryCode == taxResidence.country.alpha2) taxResidences.add(
                        TaxResidence(taxResidence.country, taxResidence.isTaxIdRequired, it.taxNumber, it.cityName),
                    )
                }
            }
            // additionalTaxResidences is non-null here because isNullOrEmpty returned false. A
            // catalogue holding the same alpha2 twice would add that country twice.
            additionalTaxResidences.forEach {
                this.taxResidences.value?.forEach { taxResidence ->
                    if (it.countryCode == taxResidence.country.alpha2) taxResidences.add(
                        TaxResidence(taxResidence.country, taxResidence.isTaxIdRequired, it.taxNumber, it.cityName),
                    )
                }
            }
        }
        return taxResidences
    }

    /**
     * Returns the live field that a text sheet reads and writes, so edits land directly in the
     * view model. Other sheet types get a fresh MutableLiveData that nothing else holds, so writes
     * to it have no effect elsewhere.
     */
    fun getEditTargetData(editType: EditBottomSheetScreen): MutableLiveData<String> = when (editType) {
        EditBottomSheetScreen.SheetJobTitle -> jobTitle
        EditBottomSheetScreen.SheetCityOfBirthText -> birthCity
        EditBottomSheetScreen.FinancialAssets -> financialAssets
        EditBottomSheetScreen.SheetYearlyIncome -> yearlyIncome
        else -> MutableLiveData("")
    }

    /**
     * Only the taxation and nationality sheets have open flags, and calls for any other type are
     * ignored.
     */
    fun setEditSheetOpen(editType: EditBottomSheetScreen, state: Boolean) {
        if (editType == EditBottomSheetScreen.SheetCountryTaxation) taxationSheetOpen.value = state
        else if (editType == EditBottomSheetScreen.SheetNationality) nationalitySheetOpen.value = state
    }

    /**
     * Returns null, with a logged warning, when identityData or its address is missing.
     */
    private fun getResidentialAddress(identityData: IdentityData?): Address? = identityData?.address ?: run {
        appLogger.logWarning("Residential Address cannot be null or empty")
        null
    }

    /**
     * Runs the lookup through the debounce helper in viewModelScope, using the Job it returns.
     */
    fun searchCommuneByName(nameQuery: String) {
        debounce(viewModelScope) {
            // Loading is shown for the request, and both result branches set the state back to
            // Still.
            mutableState.update { State.Loading }

            when (val result = retrieveGeoGovCommunesUseCase.execute(nameQuery)) {
                is Result.Success -> {
                    appLogger.logInfo("${result.data.size} Communes retrieved ")
                    // Replaces the list; it does not append to it, so only the latest query's
                    // communes are offered.
                    communes.value = result.data
                    mutableState.update { State.Still }
                }

                is Result.Failure -> {
                    appLogger.logWarning(result.error.label)
                    errorEvent.postValue(result.error)
                    mutableState.update { State.Still }
                }
            }
        }.invokeOnCompletion { e -> e?.let { appLogger.reportException(it) } }
    }

    /**
     * Logs the update error with its throwable, sets the state back to Still so a loading
     * indicator clears, then posts the error to errorEvent.
     */
    internal fun handleUpdateFailure(result: Result.Failure) {
        appLogger.logWarningWithArgs("Error Updating Applicant Data", throwable = result.error)
        mutableState.update { State.Still }
        errorEvent.postValue(result.error)
    }

    /**
     * Sends the field's value as the modifiedField of an application-review edit event.
     */
    internal fun trackEditField(field: ReviewField) {
        analyticsTracker.trackEvent(OnBoardingEventTag.ApplicationReviewEditField(modifiedField = field.value))
    }

    /**
     * Maps the owner answer to an index and keeps the amount only for owners. For example,
     * ("250000", true) gives index 1, estimate "250000" and VALID, ("250000", false) gives index
     * 0, estimate "" and INVALID, and ("", true) gives INVALID. realEstateEstimateErrorValue is
     * left as it was.
     */
    fun updateRealEstateEstimate(amount: String, isOwner: Boolean?) {
        val ownerIndex = when (isOwner) {
            true -> 1
            false -> 0
            else -> -1
        }

        // Clearing the amount for non-owners and unanswered cases means an estimate typed earlier
        // is not kept once the owner answer changes.
        val updatedAmount = if (isOwner == true) amount else ""

        val isFormValid = if (updatedAmount.isNotEmpty() && ownerIndex == 1) {
            FormInputState.VALID
        } else {
            FormInputState.INVALID
        }

        mutableRealEstateEstimate.update {
            it.copy(
                isRealEstateOwner = isOwner,
                realEstateOwnerIndex = ownerIndex,
                realEstateEstimate = updatedAmount,
                realEstateCanContinue = isFormValid,
            )
        }
    }

    /**
     * Applies a sheet's choice to the field that matches typeValue and tracks an edit event for
     * it. A null index selects position 0, and an index outside the option list throws.
     */
    fun updateSelectedItems(
        subItem: Commune? = null,
        text: String? = null,
        index: Int? = null,
        countries: List<Country>? = null,
        typeValue: EditBottomSheetScreen,
    ) {
        // For text sheets only the LiveData changes, and applicantData is left as it is.
        if (typeValue == EditBottomSheetScreen.SheetJobTitle) {
            jobTitle.value = text
            trackEditField(ReviewField.JOB_TITLE)
        } else if (typeValue == EditBottomSheetScreen.SheetCityOfBirthText) {
            birthCity.value = text
            trackEditField(ReviewField.DEPARTMENT_OF_BIRTH)
        } else if (typeValue == EditBottomSheetScreen.SheetCivility) {
            // Index 1 picks msOption and a null index picks mrOption, following the order of
            // getCivilityOptions.
            civility.value = getCivilityOptions()[index ?: 0]
            civilityIndex.value = index ?: 0
            mutableApplicantData.update { it.copy(titleType = civility.value) }
            trackEditField(ReviewField.TITLE)
        } else if (typeValue == EditBottomSheetScreen.SheetUSPerson) {
            // Position 0 is yes and 1 is no, the same convention the load uses for usCitizenIndex.
            usCitizen.value = listOf(yesOption, noOption)[index ?: 0]
            mutableApplicantData.update { it.copy(isUSCitizen = usCitizen.value) }
            trackEditField(ReviewField.AMERICAN_CITIZEN)
        } else if (typeValue == EditBottomSheetScreen.SheetEmploymentStatus) {
            // The selection is stored first and then copied to employmentStatus and applicantData,
            // so all three show the same option.
            employmentStatusSelection.value = employmentStatusOptions[index ?: 0]
            employmentStatusIndex.value = index ?: 0
            employmentStatus.value = employmentStatusSelection.value
            mutableApplicantData.update { it.copy(employmentStatus = employmentStatusSelection.value) }
            trackEditField(ReviewField.PROFESSIONAL_SITUATION)
        } else if (typeValue == EditBottomSheetScreen.SheetActivitySector) {
            activitySectorSelection.value = activitySectorOptions[index ?: 0]
            activitySectorIndex.value = index ?: 0
            activitySector.value = activitySectorSelection.value
            mutableApplicantData.update { it.copy(activitySector = activitySectorSelection.value) }
            trackEditField(ReviewField.SECTOR_OF_ACTIVITY)
        } else if (typeValue == EditBottomSheetScreen.SheetNationality) {
            // Display text joins the nationality values in selection order with ", ", so two
            // countries give "A, B". A null list makes the text null.
            val nationText = countries?.map { it.nationality }
            nationalities.value = countries
            nationalitiesText.value = nationText?.joinToString(", ")
            trackEditField(ReviewField.NATIONALITIES)
        } else if (typeValue == EditBottomSheetScreen.SheetCountryOfBirth) {
            birthCountries.value = countries
            // Only the first chosen country's name is shown, and an empty or null list clears it
            // to null.
            birthCountryName.value = countries?.firstOrNull()?.country
            trackEditField(ReviewField.COUNTRY_OF_BIRTH)
        } else if (typeValue == EditBottomSheetScreen.SheetCityOfBirth) {
            // Picking a commune sets the city, its copy for births in France and the department
            // code together. A null commune sets all three to null.
            birthCity.value = subItem?.name
            birthCityInFrance.value = birthCity.value
            birthAreaCode.value = subItem?.codeDepartement
            mutableApplicantData.update { it.copy(birthAreaCode = birthAreaCode.value) }
            trackEditField(ReviewField.CITY_OF_BIRTH)
        } else if (typeValue == EditBottomSheetScreen.SheetIssueCountry) {
            issueCountries.value = countries
            issueCountryName.value = countries?.firstOrNull()?.country
            trackEditField(ReviewField.NATIONALITIES)
        } else if (typeValue == EditBottomSheetScreen.SheetCountryTaxation) {
            taxationCountries.value = countries
            // For each chosen country, the applicant's existing residence with the same country
            // name is reused, which keeps its tax id and city, and return@forEach then skips the
            // catalogue. Otherwise the catalogue entry is added, and countries found in neither
            // are dropped. Example: the applicant has FR with a tax id and the user picks [FR,
            // DE], giving the applicant's FR entry plus the catalogue's DE entry.
            selectedTaxResidences.value = ArrayList<TaxResidence>().apply {
                countries?.forEach { country ->
                    applicantTaxResidences.value?.firstOrNull { applicant ->
                        applicant.country.country == country.country
                    }?.let {
                        add(it)
                        return@forEach
                    }
                    taxResidences.value?.firstOrNull { residence ->
                        residence.country.country == country.country
                    }?.let {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * The helpers take the view model as a receiver or parameter, so they can reach its private
     * fields.
     */
    companion object {
        /**
         * Returns null when nothing needs saving: the selection is null, equals the residences
         * rebuilt from the stored applicant (compared with == and so with TaxResidence's equals),
         * or is empty. Otherwise the first selected residence becomes the main one and the rest
         * become the additional ones. Example: [FR, DE] gives main FR and additional [DE], while
         * [FR] gives additional null.
         */
        internal fun DataReviewViewModel.buildFiscalResponsibilities(): FiscalResponsibilities? {

            val taxResidenceCountry = applicant.value?.fiscalResponsibilities?.taxResidenceCountry
            val additionalTaxResidences = applicant.value?.fiscalResponsibilities?.additionalTaxResidences
            // Rebuilt against the current catalogue, so a stored country missing from it is also
            // missing from this baseline.
            val previousTaxResidences = buildTaxResidences(taxResidenceCountry, additionalTaxResidences)

            val currentTaxResidences =
                selectedTaxResidences.value ?: return null

            if (previousTaxResidences == currentTaxResidences) return null

            val residenceTaxCountry = currentTaxResidences.firstOrNull()?.let {
                TaxResidenceCountry(
                    countryCode = it.country.alpha2,
                    taxNumber = it.taxId ?: "",
                    cityName = it.city,
                )
            } ?: return null

            val additionalResidences = if (currentTaxResidences.size > 1) {
                currentTaxResidences.drop(1).map {
                    TaxResidenceCountry(countryCode = it.country.alpha2, taxNumber = it.taxId ?: "", cityName = it.city)
                }
            } else {
                null
            }

            return FiscalResponsibilities(
                taxResidenceCountry = residenceTaxCountry,
                additionalTaxResidences = additionalResidences,
            )
        }

        /**
         * The order fixes the positions that civility sheet indexes refer to.
         */
        fun getCivilityOptions() = listOf(mrOption, msOption)

        /**
         * Shows Loading, fetches the applicant and, on success, fills the view-model fields and
         * then one ApplicantData, finally storing the record and posting the review status.
         * Country lookups need the countries list and tax lookups need the taxResidences catalogue
         * already set. With the flag on, the offer models must already be loaded.
         */
        suspend fun getApplicantDetail(vm: DataReviewViewModel) {
            vm.mutableState.update { State.Loading }

            when (val result = vm.getApplicantUseCase.execute()) {
                is Result.Failure -> {
                    vm.appLogger.logWarning(result.error.label)
                    vm.errorEvent.postValue(result.error)
                    vm.mutableState.update { State.Still }
                }

                is Result.Success -> {
                    vm.appLogger.logInfo("Applicant retrieved ")

                    val applicant = result.data

                    try {
                        // If countries is still null, every lookup below finds nothing and the
                        // country lists keep their previous values.
                        val countriesList = vm.countries.value
                        applicant.identityData?.birthCountry?.let { birthCountry ->
                            val selectedCountry = countriesList?.find { it.alpha2 == birthCountry }
                            selectedCountry?.let {
                                // A birth country code missing from the list leaves birthCountries
                                // unchanged, not cleared.
                                vm.birthCountries.value = listOf(it)
                            }
                        }

                        applicant.idDocument?.issueCountryCode?.let { idCountry ->
                            val selectedCountry = countriesList?.find { it.alpha2 == idCountry }
                            selectedCountry?.let {
                                vm.issueCountries.value = listOf(it)
                            }
                        }

                        applicant.nationalities?.nationality?.let { nationality ->
                            val selectedCountry = countriesList?.find { it.alpha2 == nationality }
                            selectedCountry?.let {
                                vm.nationalities.value = listOf(it)
                            }
                        }

                        // Other nationalities come after the main one in the order of the
                        // countries list, not the order the applicant gave them in. Codes missing
                        // from the list are skipped.
                        applicant.nationalities?.otherNationalities?.let { otherNationalities ->
                            val otherNationalityCountries =
                                countriesList?.filter { otherNationalities.contains(it.alpha2) }?.toMutableList() ?: mutableListOf()

                            val currentList = vm.nationalities.value?.toMutableList() ?: mutableListOf()
                            currentList.addAll(otherNationalityCountries)
                            vm.nationalities.value = currentList
                        }

                        val userEmail = applicant.emailAddress
                        val phoneNumber = applicant.mobilePhoneNumber?.number
                        val address = vm.getResidentialAddress(applicant.identityData)

                        // Update LiveData
                        vm.firstName.value = applicant.identityData?.firstName
                        vm.lastName.value = applicant.identityData?.lastName
                        // The title's text form must equal an option's value. With no title the
                        // text is "" and civility becomes null.
                        val listCivility = applicant.identityData?.title?.toString() ?: ""
                        val civility = getCivilityOptions().find { it.value == listCivility }
                        vm.civility.value = civility
                        // -1 marks no civility when nothing matched.
                        vm.civilityIndex.value = civility?.id ?: -1

                        vm.birthDate.value = applicant.identityData?.birthDate
                        // With no birth date the display text becomes "".
                        vm.birthDateText.value = vm.birthDate.value?.let(DateUtils::formatDate) ?: ""

                        vm.birthCountryName.value = vm.birthCountries.value?.firstOrNull()?.country
                        vm.birthCity.value = applicant.identityData?.birthCity ?: ""

                        val birthCountry = applicant.identityData?.birthCountry

                        // birthCityInFrance is only written for French births, so for other
                        // countries it keeps whatever value it had before.
                        if (birthCountry == Country.FRANCE.alpha2) {
                            vm.birthCityInFrance.value = vm.birthCity.value
                        }

                        vm.birthAreaCode.value = applicant.identityData?.birthAreaCode ?: ""
                        vm.nationalitiesText.value = vm.nationalities.value?.joinToString(", ") { it.nationality }

                        val mainTaxResidences = applicant.fiscalResponsibilities?.taxResidenceCountry
                        val additionalTaxResidences = applicant.fiscalResponsibilities?.additionalTaxResidences
                        // The catalogue filters the applicant's countries here, as it does in
                        // buildTaxResidences.
                        vm.applicantTaxResidences.value = vm.buildTaxResidences(mainTaxResidences, additionalTaxResidences)
                        // The selection starts equal to the loaded residences, so
                        // buildFiscalResponsibilities returns null until the taxation sheet
                        // changes it.
                        vm.selectedTaxResidences.value = vm.applicantTaxResidences.value

                        val idDocumentType = applicant.idDocument?.type?.toString() ?: ""
                        val idDocNumber = applicant.idDocument?.idDocNumber
                        val idIssuingAuthority = applicant.idDocument?.issuingAuthority

                        vm.issueCountryName.value = vm.issueCountries.value?.firstOrNull()?.country
                        val issuanceDate = applicant.idDocument?.issueDate?.let(DateUtils::formatDate) ?: ""
                        val expirationDate = applicant.idDocument?.expirationDate?.let(DateUtils::formatDate) ?: ""

                        val revenueAndAssets = applicant.revenueAndAssets
                        // Amounts become text through toString, and a missing value leaves the
                        // field null, which the validity flags treat as invalid.
                        vm.yearlyIncome.value = revenueAndAssets?.annualNetRevenue?.toString()
                        vm.financialAssets.value = revenueAndAssets?.financialAssets?.toString()

                        // A missing owner flag counts as not owner, so the estimate is cleared and
                        // the owner index becomes 0.
                        val isRealEstateOwner = revenueAndAssets?.isRealEstateOwner ?: false
                        vm.updateRealEstateEstimate(
                            revenueAndAssets?.realEstateAssets?.toString() ?: "",
                            isRealEstateOwner,
                        )
                        // Must run after updateRealEstateEstimate so that the snapshot holds the
                        // loaded answer.
                        vm.mutableRealEstateState.value = vm.mutableRealEstateEstimate.value

                        val nationalities = applicant.nationalities
                        vm.usCitizen.value = if (nationalities?.isUsCitizen == true) yesOption else noOption
                        // Index 0 means yes and 1 means no, matching the yes, no list used by the
                        // US-person sheet.
                        vm.usCitizenIndex.value = if (nationalities?.isUsCitizen == true) 0 else 1

                        // Matches on the text form of the stored value. A missing
                        // professionInformation turns into the text "null", so no option matches
                        // and the sector and its index become null.
                        val activitySector = activitySectorOptions.find { act ->
                            act.value == "${applicant.professionInformation?.activitySector}"
                        }
                        vm.activitySector.value = activitySector
                        vm.activitySectorSelection.value = vm.activitySector.value
                        vm.activitySectorIndex.value = activitySector?.id

                        val employmentSituation = employmentStatusOptions.find { empStatus ->
                            empStatus.value == "${applicant.professionInformation?.employmentStatus}"
                        }

                        vm.employmentStatus.value = employmentSituation
                        vm.employmentStatusSelection.value = vm.employmentStatus.value
                        vm.employmentStatusIndex.value = employmentSituation?.id

                        vm.jobTitle.value = applicant.professionInformation?.jobTitle

                        val choiceSummary = if (vm.featureFlag.value) {
                            // With the flag on, a model whose type name equals the applicant's
                            // offer type must exist. If none does, including when offerType is
                            // null, first throws and the catch below posts that exception.
                            val choiceModel = vm.choiceOfOfferModels.first {
                                it.type.name == applicant.offerType?.name
                            }
                            applicant.offerType?.let { offerType ->
                                OfferTypeSummary(
                                    offerType = offerType,
                                    offerName = choiceModel.name,
                                    shortDescription = choiceModel.shortDescription,
                                )
                            }
                        } else {
                            null
                        }
                        // Set ViewModel state
                        vm.mutableApplicantData.update {
                            // Replaces the whole state, not a copy. A missing civility falls back
                            // to mrOption.
                            ApplicantData(
                                email = userEmail,
                                number = phoneNumber,
                                residentialAddress = address,
                                titleType = vm.civility.value ?: mrOption,
                                firstName = vm.firstName.value,
                                lastName = vm.lastName.value,
                                birthDate = vm.birthDateText.value,
                                birthCountry = vm.birthCountryName.value,
                                birthCity = vm.birthCity.value,
                                birthAreaCode = vm.birthAreaCode.value,
                                nationalities = vm.nationalitiesText.value,
                                idCardType = idDocumentType,
                                idDocNumber = idDocNumber,
                                issuingAuthority = idIssuingAuthority,
                                issueCountryCode = vm.issueCountryName.value,
                                issueDate = issuanceDate,
                                expirationDate = expirationDate,
                                taxResidenceCountry = vm.applicantTaxResidences.value,
                                isUSCitizen = vm.usCitizen.value,
                                activitySector = vm.activitySector.value,
                                employmentStatus = vm.employmentStatus.value,
                                jobTitle = vm.jobTitle.value,
                                // Yearly income questions
                                annualNetRevenue = vm.yearlyIncome.value,
                                financialAssets = vm.financialAssets.value,
                                realEstateAssets = vm.mutableRealEstateState.value.realEstateEstimate,
                                offerType = choiceSummary,
                            )
                        }
                    } catch (e: Exception) {
                        vm.appLogger.logWarning("Error formatting applicant")
                        vm.errorEvent.postValue(e)
                    }

                    // The record is stored even when formatting failed, because
                    // buildFiscalResponsibilities reads it later.
                    vm.applicant.value = result.data
                    vm.applicantStatusEvent.postValue(DataReviewApplicantStatus.DataReviewInformation)
                    // Back to Still on success, after the applicant status event has been posted.
                    vm.mutableState.update { State.Still }
                }
            }
        }
    }
}
