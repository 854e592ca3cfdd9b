/*
 * Holds the answers an applicant gives across the additional-information steps and passes them to
 * the update use case as one request. Each setStep call reads the model stored in
 * SavedStateHandle, checks that every earlier answer is present, copies in the new one and writes
 * it back; uiState, a flow over that same saved key, then emits the new model. Steps must come in
 * order: a step whose earlier fields are still null throws and leaves the stored model as it was.
 * updateApplicantFinancialDetails turns the finished model into an UpdateApplicantRequest and
 * reports the outcome through updateSuccessEvent or errorEvent. retrieveNationalitiesList fills
 * the country lists the screens choose from.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.extensions.logTagOf
import com.webank.core.model.Result
import com.webank.repo.acquisition.applicant.model.AddressInfo
import com.webank.repo.acquisition.applicant.model.FiscalResponsibilities
import com.webank.repo.acquisition.applicant.model.Nationalities
import com.webank.repo.acquisition.applicant.model.ProfessionInformation
import com.webank.repo.acquisition.applicant.model.RevenueAndAssets
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry
import com.webank.repo.acquisition.applicant.model.UpdateApplicantRequest
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantFinancialInformationUseCase
import com.webank.repo.acquisition.model.Country
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.ui.acquisition.component.TaxResidence
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AdditionalInformationModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AdditionalInformationStep
import com.webank.utils.SingleLiveEvent
import com.webank.utils.model.Result as UtilsResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the two use cases, the logger and the SavedStateHandle that keeps the collected
 * model.
 */
@HiltViewModel
class AdditionalInformationViewModel @Inject constructor(
    private val getNationalitiesUseCase: GetNationalitiesUseCase,
    private val updateFinancialInformationUseCase: UpdateApplicantFinancialInformationUseCase,
    private val logger: AppLogger,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private companion object {
        /**
         * The single SavedStateHandle key under which the whole AdditionalInformationModel is
         * stored. setStep writes it and uiState observes it, so both must use this same key.
         */
        const val ADDITIONAL_INFORMATION_SAVED_STATE_DATA_KEY = "ADDITIONAL_INFORMATION_SAVED_STATE_DATA_KEY"

        // Builds the update request from the collected data; the first nationality is the main one.
        fun buildUpdateApplicantRequest(viewModel: AdditionalInformationViewModel): UpdateApplicantRequest {
            // Only nationalities are checked in this function. Any other field still null in the
            // current uiState snapshot is passed into the request as null.
            val model = viewModel.uiState.value
            val nationalities = model.nationalities
            if (nationalities != null) {
                // firstOrNull also covers an empty list, so both a null and an empty nationalities
                // list end at the throw below.
                val mainNationality = nationalities.firstOrNull()
                if (mainNationality != null) {
                    // A missing address gives a null addressInfo rather than an error.
                    val addressInfo = model.address?.let { AddressInfo(it) }
                    val taxResidences = model.fiscalResponsibilities ?: emptyList()
                    // The first tax residence is the main one and the rest form the secondary
                    // list, which is null rather than empty when there is only one. For example,
                    // [A] gives FiscalResponsibilities(A, null), [A, B, C] gives (A, [B, C]), and
                    // no residences give a null fiscalResponsibilities.
                    val fiscalResponsibilities = taxResidences.firstOrNull()?.let { mainTaxResidence ->
                        FiscalResponsibilities(mainTaxResidence, taxResidences.drop(1).ifEmpty { null })
                    }
                    // Unlike the tax residences, the other nationalities stay an empty list when
                    // there is just one. [FR] gives main FR and [], while [FR, DE] gives main FR
                    // and [DE].
                    return UpdateApplicantRequest(
                        nationalities = Nationalities(
                            model.isUsCitizen,
                            mainNationality,
                            nationalities.subList(1, nationalities.size)
                        ),
                        professionInformation = ProfessionInformation(
                            model.employmentStatus,
                            model.activitySector,
                            model.jobTitle
                        ),
                        revenueAndAssets = RevenueAndAssets(
                            model.annualNetRevenue,
                            model.financialAssets,
                            model.isRealEstateOwner,
                            model.realEstateAssets
                        ),
                        fiscalResponsibilities = fiscalResponsibilities,
                        addressInfo = addressInfo,
                    )
                }
            }
            // Reached only when nationalities is null or empty. updateApplicantFinancialDetails
            // catches this exception and posts it to errorEvent.
            throw Exception("Main Nationality cannot be null or empty")
        }
    }

    /**
     * Starts with the stored model if one exists, else a default AdditionalInformationModel, and
     * emits each time setStep writes the key.
     */
    val uiState = savedStateHandle.getStateFlow(ADDITIONAL_INFORMATION_SAVED_STATE_DATA_KEY, AdditionalInformationModel())

    /**
     * Null until retrieveNationalitiesList succeeds, so null means not loaded yet, while an empty
     * list means the lookup returned no countries.
     */
    private val mutableTaxResidences = MutableStateFlow<List<TaxResidence>?>(null)
    val taxResidences: StateFlow<List<TaxResidence>?> = mutableTaxResidences

    /**
     * Unlike the tax residences, this starts as an empty list, so readers cannot tell "not loaded"
     * from "none returned". It is internal rather than private, so other code in the module can
     * set it directly.
     */
    internal val mutableNationalities = MutableStateFlow<List<Country>>(emptyList())
    val nationalities: StateFlow<List<Country>> = mutableNationalities

    /**
     * Receives errors from a failed update result, an exception while building or sending the
     * update, and a failed nationality lookup.
     */
    val errorEvent = SingleLiveEvent<Exception>()

    /**
     * Gets true after a successful update; no other value is ever posted to it.
     */
    val updateSuccessEvent = SingleLiveEvent<Boolean>()


    /**
     * Stores the answer carried by step into the saved model, and a step's name differs from the
     * field it fills. AddressCollectionStep stores isUsCitizen, NationalitiesStep stores the
     * address, FiscalResidencesStep stores nationalities, and so on up to FinalStep, which stores
     * the real-estate answers. Each branch first requires every field filled by the steps before
     * it.
     */
    fun setStep(step: AdditionalInformationStep) {
        viewModelScope.launch {

            // Reads straight from SavedStateHandle, the same value uiState exposes, falling back
            // to an empty model when nothing is stored yet.
            val model = savedStateHandle.get<AdditionalInformationModel>(ADDITIONAL_INFORMATION_SAVED_STATE_DATA_KEY) ?: AdditionalInformationModel()

            // Destructuring is positional: these nine names take the model's first nine properties
            // in declaration order, so reordering AdditionalInformationModel would silently check
            // the wrong fields. yearlyIncome here is whichever property is eighth, which the
            // checks' messages call annualNetRevenue.
            val (isUsCitizen, address, fiscalResponsibilities, nationalities, employmentStatus, activitySector, jobTitle, yearlyIncome, financialAssets) = model

            // Each branch repeats all the null checks of the branch before it plus one more, so
            // the required fields grow by one per step. For example, JobTitleStep needs
            // isUsCitizen, address, nationalities, fiscalResponsibilities and employmentStatus
            // before it stores activitySector.
            val modelToSet = when (step) {

                is AdditionalInformationStep.AddressCollectionStep -> model.copy(
                    isUsCitizen = step.isUsCitizen
                )

                is AdditionalInformationStep.NationalitiesStep -> {
                    // AddressCollectionStep has no precondition, so it is the only step that can
                    // run on an empty model. A throw here, or in any later check, happens before
                    // the write at the end, so the stored model is left unchanged.
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        model.copy(address = step.address)
                    }
                }

                is AdditionalInformationStep.FiscalResidencesStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            // Only the alpha2 code of each chosen country is kept, so the saved
                            // model holds plain codes rather than Country objects.
                            model.copy(nationalities = step.nationalities.map { it.alpha2 })
                        }
                    }
                }

                is AdditionalInformationStep.ProfessionalSituationStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            if (nationalities == null) {
                                throw Exception("nationality should not be null at this step $step")
                            } else {
                                // Each tax residence is reduced to its country's alpha2 code, tax
                                // id and city; isTaxIdRequired is not stored.
                                model.copy(fiscalResponsibilities = step.fiscalResponsibilities.map { TaxResidenceCountry(it.country.alpha2, it.taxId, it.city) })
                            }
                        }
                    }
                }

                is AdditionalInformationStep.ActivitySectorStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            if (nationalities == null) {
                                throw Exception("nationality should not be null at this step $step")
                            } else {
                                if (fiscalResponsibilities == null) {
                                    throw Exception("fiscalResponsibilities should not be null at this step $step")
                                } else {
                                    // From here on, each step stores a value chosen on the
                                    // professional and financial screens, using the same growing
                                    // chain of checks.
                                    model.copy(employmentStatus = step.employmentStatus)
                                }
                            }
                        }
                    }
                }

                is AdditionalInformationStep.JobTitleStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            if (nationalities == null) {
                                throw Exception("nationality should not be null at this step $step")
                            } else {
                                if (fiscalResponsibilities == null) {
                                    throw Exception("fiscalResponsibilities should not be null at this step $step")
                                } else {
                                    if (employmentStatus == null) {
                                        throw Exception("employmentStatus should not be null at this step $step")
                                    } else {
                                        model.copy(activitySector = step.activitySector)
                                    }
                                }
                            }
                        }
                    }
                }

                is AdditionalInformationStep.YearlyIncomeStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            if (nationalities == null) {
                                throw Exception("nationality should not be null at this step $step")
                            } else {
                                if (fiscalResponsibilities == null) {
                                    throw Exception("fiscalResponsibilities should not be null at this step $step")
                                } else {
                                    if (employmentStatus == null) {
                                        throw Exception("employmentStatus should not be null at this step $step")
                                    } else {
                                        if (activitySector == null) {
                                            throw Exception("activitySector should not be null at this step $step")
                                        } else {
                                            model.copy(jobTitle = step.jobTitle)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is AdditionalInformationStep.FinancialAssetsStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            if (nationalities == null) {
                                throw Exception("nationality should not be null at this step $step")
                            } else {
                                if (fiscalResponsibilities == null) {
                                    throw Exception("fiscalResponsibilities should not be null at this step $step")
                                } else {
                                    if (employmentStatus == null) {
                                        throw Exception("employmentStatus should not be null at this step $step")
                                    } else {
                                        if (activitySector == null) {
                                            throw Exception("activitySector should not be null at this step $step")
                                        } else {
                                            if (jobTitle == null) {
                                                throw Exception("jobTitle should not be null at this step $step")
                                            } else {
                                                // The income carried as yearlyIncome is saved under
                                                // annualNetRevenue, the name
                                                // buildUpdateApplicantRequest reads.
                                                model.copy(annualNetRevenue = step.yearlyIncome)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is AdditionalInformationStep.RealEstateEstimatesStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            if (nationalities == null) {
                                throw Exception("nationality should not be null at this step $step")
                            } else {
                                if (fiscalResponsibilities == null) {
                                    throw Exception("fiscalResponsibilities should not be null at this step $step")
                                } else {
                                    if (employmentStatus == null) {
                                        throw Exception("employmentStatus should not be null at this step $step")
                                    } else {
                                        if (activitySector == null) {
                                            throw Exception("activitySector should not be null at this step $step")
                                        } else {
                                            if (jobTitle == null) {
                                                throw Exception("jobTitle should not be null at this step $step")
                                            } else {
                                                if (yearlyIncome == null) {
                                                    throw Exception("annualNetRevenue should not be null at this step $step")
                                                } else {
                                                    model.copy(financialAssets = step.financialAssets)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is AdditionalInformationStep.FinalStep -> {
                    if (isUsCitizen == null) {
                        throw Exception("isUsCitizen should not be null at this step $step")
                    } else {
                        if (address == null) {
                            throw Exception("address should not be null at this step $step")
                        } else {
                            if (nationalities == null) {
                                throw Exception("nationality should not be null at this step $step")
                            } else {
                                if (fiscalResponsibilities == null) {
                                    throw Exception("fiscalResponsibilities should not be null at this step $step")
                                } else {
                                    if (employmentStatus == null) {
                                        throw Exception("employmentStatus should not be null at this step $step")
                                    } else {
                                        if (activitySector == null) {
                                            throw Exception("activitySector should not be null at this step $step")
                                        } else {
                                            if (jobTitle == null) {
                                                throw Exception("jobTitle should not be null at this step $step")
                                            } else {
                                                if (yearlyIncome == null) {
                                                    throw Exception("annualNetRevenue should not be null at this step $step")
                                                } else {
                                                    if (financialAssets == null) {
                                                        throw Exception("financialAssets should not be null at this step $step")
                                                    } else {
                                                        // This last step writes two fields at once. After
                                                        // it, every field that buildUpdateApplicantRequest
                                                        // reads has been set.
                                                        model.copy(isRealEstateOwner = step.isRealEstateOwner, realEstateAssets = step.realEstateEstimates)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Writing the key is what makes uiState emit; a branch that threw never reaches this
            // line.
            savedStateHandle[ADDITIONAL_INFORMATION_SAVED_STATE_DATA_KEY] = modelToSet

        }
    }

    /**
     * Sends the collected model as one update request. The request is built inside the try, so a
     * missing main nationality is reported through errorEvent the same way as a failed call.
     */
    fun updateApplicantFinancialDetails() {
        viewModelScope.launch {
            try {
                logger.logInfo("Updating Applicant Data")

                val data = buildUpdateApplicantRequest(this@AdditionalInformationViewModel)



                // The use case returns the utils Result type, which is separate from the core
                // Result used for nationalities, so these branches match UtilsResult.
                when (val updateResult = updateFinancialInformationUseCase.execute(data)) {
                    is UtilsResult.Success -> {
                        logger.logInfo("Applicant data Updated")
                        updateSuccessEvent.postValue(true)
                    }

                    is UtilsResult.Failure -> {
                        logger.logWarningWithArgs("Error Updating Applicant Data", throwable = updateResult.error)
                        // The Failure's error is posted as-is, so observers see the same exception
                        // type whether the call failed or the build threw.
                        errorEvent.postValue(updateResult.error)
                    }
                }

            } catch (e: Exception) {
                // Catches exceptions from buildUpdateApplicantRequest or from execute, and handles
                // them like a Failure result: a warning log and an errorEvent post.
                logger.logWarningWithArgs("Error Updating Applicant Data", throwable = e)
                errorEvent.postValue(e)
            }
        }
    }

    /**
     * Loads the country list and fills both flows from the same response, so after one success
     * nationalities and tax residences offer the same countries.
     */
    fun retrieveNationalitiesList() {
        viewModelScope.launch {
            when (val result = getNationalitiesUseCase.getNationalities()) {
                is Result.Success -> {
                    mutableNationalities.value = result.data
                    // A country needs a tax id exactly when it declares a taxIdLength. For
                    // example, taxIdLength 11 gives isTaxIdRequired true, and a null taxIdLength
                    // gives false.
                    mutableTaxResidences.value = result.data.map { country ->
                        TaxResidence(
                            country = country,
                            isTaxIdRequired = country.taxIdLength != null
                        )
                    }
                }

                is Result.Failure -> {
                    // A Failure result is handled here and lets the coroutine finish normally, so
                    // it does not reach the completion handler as a throwable.
                    logger.logWarning("${logTagOf(this)} ${result.error.label}")
                    errorEvent.postValue(result.error)
                }
            }
        }.invokeOnCompletion { onRetrieveNationalitiesError(it) }
    }

    /**
     * Completion handler for the nationality job. It gets null on normal completion and a
     * throwable when the coroutine failed or was cancelled, including cancellation of
     * viewModelScope when the ViewModel is cleared; only non-null values are logged.
     */
    private fun onRetrieveNationalitiesError(throwable: Throwable?) {
        throwable?.let { logger.logError(logTagOf(this), throwable) }
    }
}
