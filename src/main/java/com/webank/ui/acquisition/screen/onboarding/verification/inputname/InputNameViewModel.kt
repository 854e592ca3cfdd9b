/*
 * Holds and validates the name step of onboarding verification: civility, first name, last name,
 * birth country and, for France, a birth area code. preloadNeededData fills the form in order,
 * countries then French area codes then the applicant's saved identity, because the identity
 * mapping looks up both lists. Every user edit goes through updateInfo, which recomputes
 * canContinue from the same isNameStepValid rule that the server prefill uses. The UI observes
 * applicantInfo for form content and screenState for the outcome of loading.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bforbank.android.R
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.core.AppLogger
import com.webank.core.extensions.logTagOf
import com.webank.core.model.Result
import com.webank.repo.acquisition.applicant.enums.TitleType
import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.repo.acquisition.applicant.usecase.GetApplicantUseCase
import com.webank.repo.acquisition.frenchareacodes.RetrieveFrenchAreaCodesUseCase
import com.webank.repo.acquisition.model.Country
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class InputNameViewModel @Inject constructor(
    private val nationalitiesUseCase: GetNationalitiesUseCase,
    private val frenchAreaCodesUseCase: RetrieveFrenchAreaCodesUseCase,
    private val applicantUseCase: GetApplicantUseCase,
    internal val analyticsTracker: AnalyticsTracker,
    private val appLogger: AppLogger,
) : ViewModel() {

    /**
     * Cache of valid French area codes; until it is filled every birth area lookup fails, so
     * validity depends on preloadAreaCodes having succeeded.
     */
    private val frenchAreaCodes: MutableStateFlow<List<String>> =
        MutableStateFlow(emptyList())

    /**
     * Single mutable source of the form; applicantInfo below exposes it read-only.
     */
    private val applicantInfoState: MutableStateFlow<InputApplicantInfoUiModel> =
        MutableStateFlow(value = InputApplicantInfoUiModel())
    val applicantInfo: StateFlow<InputApplicantInfoUiModel> = applicantInfoState

    /**
     * Stays Loading until preloadNeededData assigns the combined result of its three loads.
     */
    private val mutableScreenState: MutableStateFlow<InputNameScreenState> =
        MutableStateFlow(InputNameScreenState.Loading)
    val screenState: StateFlow<InputNameScreenState> = mutableScreenState

    /**
     * Fetches only when no countries are held yet, so repeat calls are cheap; on failure it logs
     * and returns Failure, leaving the form unchanged.
     */
    private suspend fun preloadCountries() =
        if (applicantInfo.value.birthPlace.countries.isNotEmpty())
            InputNameScreenState.Loaded
        else {
            val res = nationalitiesUseCase.getNationalities()
            when (res) {
                is Result.Success -> {
                    applicantInfoState.update { applicantInfo ->
                        applicantInfo.copy(
                            birthPlace = applicantInfo.birthPlace.copy(
                                countries = res.data as List<Country>,
                            ),
                        )
                    }
                    InputNameScreenState.Loaded
                }

                is Result.Failure -> {
                    appLogger.logWarning(
                        message = logTagOf(this) + " " + res.error.label,
                    )
                    InputNameScreenState.Failure(res.error)
                }
            }
        }

    /**
     * A successful but empty list leaves the cache empty, so the next call fetches again.
     */
    private suspend fun preloadAreaCodes() =
        if (frenchAreaCodes.value.isNotEmpty())
            InputNameScreenState.Loaded
        else {
            val res = frenchAreaCodesUseCase.fetchFrenchAreaCodes()
            when (res) {
                is Result.Success -> {
                    frenchAreaCodes.value = res.data
                    InputNameScreenState.Loaded
                }

                is Result.Failure -> {
                    appLogger.logWarning(
                        message = logTagOf(this) + " " + res.error.label,
                    )
                    InputNameScreenState.Failure(res.error)
                }
            }
        }

    private suspend fun preloadUserData(
        reloadFromServer: Boolean,
    ): InputNameScreenState {
        // Returns early without a server call when reloading is off or a first name is already
        // present, so typed input is never overwritten.
        if (!reloadFromServer || applicantInfo.value.nameInput.name.isNotEmpty()) {
            return InputNameScreenState.Loaded
        }
        val applicantCall = applicantUseCase.execute()
        return when (applicantCall) {
            is com.webank.utils.model.Result.Success -> {
                applicantInfoState.update { applicantInfo ->
                    val identityData =
                        (applicantCall.data as Applicant).identityData

                    // With no identity data the form stays as it is, yet the load still counts as
                    // Loaded.
                    if (identityData != null) {
                        // Code "99" is stored as "" for the lookup and counts as valid without
                        // checking the cache; a null code is looked up as "".
                        val birthAreaCode = when (identityData.birthAreaCode) {
                            "99" -> ""
                            else -> identityData.birthAreaCode ?: ""
                        }

                        // Example: code "99" gives valid; code "13" is valid only if "13" is among
                        // the cached area codes.
                        val isValidBirthPlace =
                            identityData.birthAreaCode == "99" || frenchAreaCodes.value.contains(
                                birthAreaCode,
                            )

                        // Matches the saved birth country by alpha2 against the countries loaded
                        // by preloadCountries; no match leads to index -1 and an empty
                        // selectedCountry, which keeps the step invalid.
                        val currentCountry = applicantInfo
                            .birthPlace
                            .countries
                            .find { country ->
                                country.alpha2 == identityData.birthCountry
                            }

                        val selectedTitle = identityData.title

                        // These indexes must match the mapping in updateCivility, so the sheet
                        // shows the same selection as a manual pick.
                        val civilityIndex: Int = when (selectedTitle) {
                            TitleType.MR -> 0
                            TitleType.MME -> 1
                            else -> -1
                        }

                        val civilityLabel: Int? = when (selectedTitle) {
                            TitleType.MR -> R.string.title_mr
                            TitleType.MME -> R.string.title_mme
                            else -> null
                        }

                        val firstName = identityData.firstName ?: ""
                        val lastName = identityData.lastName ?: ""

                        // areaOfBirth keeps the raw code, "99" included, while isBirthAreaValid
                        // also needs that raw code to be non-empty; a null code therefore leaves
                        // the area invalid.
                        val updatedApplicantInfo = applicantInfo
                            .copy(
                                civility = CivilityUiModel(
                                    selectedCivilityIndex   = civilityIndex,
                                    selectedCivility        = civilityLabel,
                                    selectedCivilityType    = selectedTitle,
                                    isCivilityValid         = (selectedTitle != null),
                                ),
                                nameInput = InputNameUiModel(
                                    name = firstName,
                                    isNameError = isInvalidName(firstName),
                                    nameInvalidChar = findSpecialCharacter(firstName)?.toString()
                                        ?: "",
                                ),
                                lastnameInput = InputNameUiModel(
                                    name = lastName,
                                    isNameError = isInvalidName(lastName),
                                    nameInvalidChar = findSpecialCharacter(lastName)?.toString()
                                        ?: "",
                                ),
                                birthPlace = applicantInfo.birthPlace.copy(
                                    countryOfBirthIndex  = when (currentCountry) {
                                        null -> -1
                                        else -> applicantInfo.birthPlace.countries.indexOf(
                                            currentCountry,
                                        )
                                    },
                                    selectedCountry      = currentCountry?.country?:"",
                                    shouldShowBirthArea  = currentCountry?.alpha2 == Country.FRANCE.alpha2,
                                    areaOfBirth          = identityData.birthAreaCode ?: "",
                                    isErrorBirthArea     = !isValidBirthPlace,
                                    isBirthAreaValid     = isValidBirthPlace && (identityData.birthAreaCode?.length?:0) > 0,
                                ),
                            )
                        // This path edits the state directly rather than through updateInfo, so
                        // canContinue has to be recomputed here.
                        updatedApplicantInfo.copy(
                            canContinue = updatedApplicantInfo.isNameStepValid,
                        )
                    } else {
                        applicantInfo
                    }
                }
                InputNameScreenState.Loaded
            }

            is com.webank.utils.model.Result.Failure -> {
                appLogger.logWarning(
                    message = logTagOf(this) + " " + applicantCall.error.label,
                )
                InputNameScreenState.Failure(applicantCall.error)
            }
        }
    }

    fun preloadNeededData(
        reloadFromServer: Boolean,
    ) {
        // The three loads run one after another, in list order, inside one coroutine; the result
        // is the first Failure in that order, or Loaded. The screen state is not set back to
        // Loading on a repeat call.
        viewModelScope.launch {
            analyticsTracker.trackScreen(AcquisitionVerificationScreenTag.NameInput)
            listOf(
                preloadCountries(),
                preloadAreaCodes(),
                preloadUserData(reloadFromServer),
            ).let { states ->
                val res = states.find {
                    (it is InputNameScreenState.Failure)
                } ?: InputNameScreenState.Loaded
                mutableScreenState.value = res
            }
        }.invokeOnCompletion {
            // The cause is non-null when the job fails or is cancelled, for example when the view
            // model is cleared, so cancellations are logged too.
            it?.let { cause ->
                appLogger.logThrowable(
                    message = logTagOf(this@InputNameViewModel),
                    throwable = cause,
                )
            }
        }
    }

    /** Index 0 is Mr, 1 is Mrs, in the order of the civility sheet. */
    fun updateCivility(index: Int) = updateInfo {
        // Any index other than 0 or 1 clears the type and the label, which makes civility invalid.
        val type = when (index) {
            0 -> TitleType.MR
            1 -> TitleType.MME
            else -> null
        }
        it.copy(
            civility = CivilityUiModel(
                selectedCivilityIndex = index,
                selectedCivility = when (type) {
                    TitleType.MR -> R.string.title_mr
                    TitleType.MME -> R.string.title_mme
                    else -> null
                },
                selectedCivilityType = type,
                isCivilityValid = type != null,
            ),
        )
    }

    /** The birth area is asked only for France; another country needs none. */
    fun updateSelectedCountry(index: Int) = updateInfo {
        // getOrNull turns an out-of-range index into no country, while the raw index is still
        // stored.
        val country = it.birthPlace.countries.getOrNull(index)
        // Leaving France clears the area and counts it as valid; staying on or returning to France
        // keeps the area already typed and checks it against the cache again.
        val isFrance = country?.alpha2 == Country.FRANCE.alpha2
        it.copy(
            birthPlace = it.birthPlace.copy(
                countryOfBirthIndex = index,
                selectedCountry = country?.country.orEmpty(),
                shouldShowBirthArea = isFrance,
                areaOfBirth = if (isFrance) it.birthPlace.areaOfBirth else "",
                isErrorBirthArea = false,
                isBirthAreaValid = !isFrance || frenchAreaCodes.value.contains(it.birthPlace.areaOfBirth),
            ),
        )
    }

    fun updateName(name: String) = updateInfo {
        it.copy(nameInput = name.toNameInput())
    }

    fun updateLastName(name: String) = updateInfo {
        it.copy(lastnameInput = name.toNameInput())
    }

    /** A French birth area must be one of the area codes loaded from the server. */
    fun updateBirthArea(area: String) = updateInfo {
        // An empty area shows no error message but is valid only if the cache contains it; "7X"
        // when it is missing from the cache shows an error and is invalid.
        val isValid = frenchAreaCodes.value.contains(area)
        it.copy(
            birthPlace = it.birthPlace.copy(
                areaOfBirth = area,
                isErrorBirthArea = area.isNotEmpty() && !isValid,
                isBirthAreaValid = isValid,
            ),
        )
    }

    /**
     * Builds a name field the same way the server prefill does, so typed and loaded names are
     * judged alike.
     */
    private fun String.toNameInput() = InputNameUiModel(
        name = this,
        isNameError = isInvalidName(this),
        nameInvalidChar = findSpecialCharacter(this)?.toString() ?: "",
    )

    /** Every change also recomputes whether the form can be sent. */
    private fun updateInfo(change: (InputApplicantInfoUiModel) -> InputApplicantInfoUiModel) {
        // The change and the recomputed canContinue are applied in a single atomic update, so
        // observers never see a stale flag.
        applicantInfoState.update { change(it).let { info -> info.copy(canContinue = info.isNameStepValid) } }
    }

    /**
     * A name is an error if it holds a listed character or is exactly one character long: "A" is
     * an error, "Jo" is fine, "Jo!" is an error. An empty name is not flagged here, but
     * isNameStepValid still rejects it as blank.
     */
    private fun isInvalidName(name: String) = name
        .let { userName ->
            (findSpecialCharacter(name) != null) ||
                ((userName.isNotEmpty()) && (userName.length < 2))
        }

    /**
     * Returns the first character of the name found in the set, for example '@' for "Ann@e", or
     * null when none is found.
     */
    private fun findSpecialCharacter(name: String): Char? {
        var res: Char? = null
        for (char in name) {
            if (char in ";_&~“#()[]|`\\@{}=\$%*§!.:/£µ\"") {
                res = char
                break
            }
        }
        return res
    }

    /**
     * Civility is checked through its label, which is non-null only for MR or MME, and the country
     * must be selected; birth area validity already covers the France-only rule.
     */
    private val InputApplicantInfoUiModel.isNameStepValid: Boolean
        get() {
            return nameInput.isNameError.not() &&
                nameInput.name.isNotBlank() &&
                lastnameInput.isNameError.not() &&
                lastnameInput.name.isNotBlank() &&
                (civility.selectedCivility != null) &&
                birthPlace.isBirthAreaValid &&
                birthPlace.selectedCountry.isNotEmpty()
        }

    companion object
}
