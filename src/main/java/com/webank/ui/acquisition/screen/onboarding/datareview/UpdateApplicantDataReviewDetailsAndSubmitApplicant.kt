/*
 * Builds a partial applicant update from the data review screen's current values and submits it.
 * Each field is compared with the stored applicant, and only differing values go into an
 * UpdateApplicantRequest tagged USER_EDIT. The state moves to Loading before the use case runs. On
 * success, account activation runs in its own coroutine and the state becomes ActivatedAccount
 * once that coroutine completes normally. On failure, handling passes to handleUpdateFailure. Any
 * exception thrown while building or sending the request is logged, the state returns to Still and
 * the exception is posted to errorEvent.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.lifecycle.viewModelScope
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.ApplicationProcessName
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.repo.acquisition.applicant.enums.TitleType
import com.webank.repo.acquisition.applicant.model.AddressInfo
import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData
import com.webank.repo.acquisition.applicant.model.Nationalities
import com.webank.repo.acquisition.applicant.model.ProfessionInformation
import com.webank.repo.acquisition.applicant.model.RevenueAndAssets
import com.webank.repo.acquisition.applicant.model.UpdateApplicantRequest
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yesOption
import com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewViewModel.State
import com.webank.utils.model.Result
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

// Only the values that differ from the stored applicant are sent; unchanged ones stay null.
fun DataReviewViewModel.updateApplicantDataReviewDetailsAndSubmitApplicant(activateAccount: Boolean) =
    viewModelScope.launch {
        try {
            // The first selected country is the main nationality. It is compared by alpha2 code,
            // but the whole Country is kept so that its alpha2 can be read when the request is
            // built.
            val areNationalitiesChanged =
                if (applicant.value?.nationalities?.nationality != nationalities.value?.first()?.alpha2) {
                    nationalities.value?.firstOrNull()
                } else {
                    null
                }
            // Every selected country after index 0 is collected, in order, so the list can be
            // compared with the stored otherNationalities. For example, [FR, DE, IT] gives [DE,
            // IT].
            val currentOtherNationalities = mutableListOf<String?>().apply {
                nationalities.value?.forEachIndexed { index, country ->
                    if (index != 0) this.add(country.alpha2)
                }
            }
            // If the list has changed, all the extra nationalities are sent again, not just the
            // new ones.
            val areOtherNationalitiesChanged =
                if (applicant.value?.nationalities?.otherNationalities != currentOtherNationalities) {
                    nationalities.value?.subList(1, nationalities.value?.size ?: 1)?.map { it.alpha2 }?.toList()
                        ?: emptyList()
                } else {
                    null
                }

            // The stored US citizen flag is compared with whether the answer equals yesOption.
            // When they differ, the new Boolean is sent; when they match, null is sent.
            val hasChangedResidenceCountry =
                if (applicant.value?.nationalities?.isUsCitizen != usCitizen.value?.equals(yesOption)) {
                    usCitizen.value == yesOption
                } else {
                    null
                }

            // A null index falls back to option 0. If the chosen option has no value, the throw is
            // caught below and the state returns to Still.
            val employmentIndex = employmentStatusIndex.value ?: 0
            val employmentName = employmentStatusOptions[employmentIndex].value
                ?: throw Exception("Professional Situation not selected")
            val activitySectorIdx = activitySectorIndex.value ?: 0
            val activitySectorName = activitySectorOptions[activitySectorIdx].value
                ?: throw Exception("Job not selected")
            // valueOf throws if the option value is not an EmploymentStatus constant, and the
            // catch block handles that throw. takeIf gives null when the value matches the stored
            // one.
            val hasChangedEmploymentStatus = EmploymentStatus.valueOf(employmentName).takeIf {
                applicant.value?.professionInformation?.employmentStatus != it
            }
            val hasChangedActivitySector = ActivitySector.valueOf(activitySectorName).takeIf {
                applicant.value?.professionInformation?.activitySector != it
            }

            val hasChangedJobTitle =
                if (applicant.value?.professionInformation?.jobTitle != jobTitle.value) jobTitle.value else null

            // The birth country is compared and sent by the alpha2 code of the first selected
            // birth country.
            val takeIfCountryOfBirthChanged =
                if (applicant.value?.identityData?.birthCountry != birthCountries.value?.firstOrNull()?.alpha2) {
                    birthCountries.value?.firstOrNull()?.alpha2
                } else {
                    null
                }
            // The change check uses birthCity. When the birth country name is France's, the value
            // sent comes from birthCityInFranceData instead.
            val takeIfCityOfBirthChanged =
                if (applicant.value?.identityData?.birthCity != birthCity.value) {
                    if (birthCountryName.value == Country.FRANCE.country) birthCityInFranceData.value
                    else birthCity.value
                } else {
                    null
                }
            val takeIfPostalCodeChanged =
                if (applicant.value?.identityData?.birthAreaCode != birthAreaCode.value) birthAreaCode.value else null
            val takeIfBirthDateChanged =
                if (applicant.value?.identityData?.birthDate != birthDate.value) birthDate.value else null

            // A null civility index selects the first option. Any option value other than "MR" is
            // mapped to TitleType.MS.
            val civilityOption = DataReviewViewModel.getCivilityOptions()[civilityIndex.value ?: 0]
            val hasCivilityChanged =
                if (applicant.value?.identityData?.title?.name != civilityOption.value) {
                    if (civilityOption.value == "MR") TitleType.MR else TitleType.MS
                } else {
                    null
                }
            // Fiscal responsibilities are built by the companion's builder and used as returned,
            // with no comparison against the stored applicant here.
            val hasChangedFiscalResponsibilities = with(DataReviewViewModel) { buildFiscalResponsibilities() }
            // Income and assets are converted with toInt before the comparison, so the stored
            // values are compared with the converted numbers.
            val hasChangedYearlyIncome = yearlyIncome.value?.toInt().takeIf {
                applicant.value?.revenueAndAssets?.annualNetRevenue != yearlyIncome.value?.toInt()
            }
            val hasChangedFinancialAssets = financialAssets.value?.toInt().takeIf {
                applicant.value?.revenueAndAssets?.financialAssets != financialAssets.value?.toInt()
            }
            // The estimate is sent only when ownership is exactly true. If ownership is false or
            // null, the estimate is null.
            val isOwnerOfRealEstate = if (mutableRealEstateEstimate.value.isRealEstateOwner == true) {
                mutableRealEstateEstimate.value.realEstateEstimate.toInt()
            } else {
                null
            }
            // The ownership flag and the address are sent whenever they are present, without any
            // change check.
            val realEstateOwner = mutableRealEstateEstimate.value.isRealEstateOwner
            val addressInfo = mutableApplicantData.value.residentialAddress?.let { AddressInfo(it) }

            val updateApplicantRequest = UpdateApplicantRequest(
                applicationProcessName = ApplicationProcessName.USER_EDIT,
                nationalities = Nationalities(
                    hasChangedResidenceCountry,
                    nationality = areNationalitiesChanged?.alpha2,
                    otherNationalities = areOtherNationalitiesChanged
                ),
                professionInformation = ProfessionInformation(
                    hasChangedEmploymentStatus,
                    hasChangedActivitySector,
                    hasChangedJobTitle
                ),
                identityData = IdentityUpdateRequestData(
                    birthAreaCode = takeIfPostalCodeChanged,
                    birthCountry = takeIfCountryOfBirthChanged,
                    birthCity = takeIfCityOfBirthChanged,
                    birthDate = takeIfBirthDateChanged,
                    title = hasCivilityChanged
                ),
                fiscalResponsibilities = hasChangedFiscalResponsibilities,
                revenueAndAssets = RevenueAndAssets(
                    annualNetRevenue = hasChangedYearlyIncome,
                    financialAssets = hasChangedFinancialAssets,
                    isRealEstateOwner = realEstateOwner,
                    realEstateAssets = isOwnerOfRealEstate
                ),
                addressInfo = addressInfo
            )

            appLogger.logInfo("Updating Applicant Data")
            // Loading is set before the suspending call, so the screen shows progress while the
            // request runs.
            mutableState.updateAndGet {
                State.Loading
            }
            val response = updateApplicantUseCase.execute(updateApplicantRequest)
            when (response) {
                is Result.Success -> {
                    appLogger.logInfo("Applicant data Updated")
                    // Activation runs in a separate coroutine, so a throw inside it does not reach
                    // this try block.
                    viewModelScope.launch {
                        activatedAccountSubmit(activateAccount)
                    }.apply {
                        // A null cause means activatedAccountSubmit finished normally. If it
                        // failed or was cancelled, the state is left as it was.
                        invokeOnCompletion {
                            if (it == null) {
                                mutableState.updateAndGet { ignored ->
                                    State.ActivatedAccount
                                }
                            }
                        }
                    }
                }
                is Result.Failure -> handleUpdateFailure(response)
            }
        } catch (e: Exception) {
            // This covers exceptions thrown while building the request and any thrown by the use
            // case.
            appLogger.logError("Error Updating Applicant Data", throwable = e)
            mutableState.updateAndGet {
                State.Still
            }
            errorEvent.postValue(e)
        }
    }
