/*
 * Loads the nationality list through the view model's use case and writes the outcome back into
 * that view model. On success it publishes the countries and a derived tax-residence list. On
 * failure it logs the error's label and posts the error. In both cases the state is set back to
 * Still.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.lifecycle.MutableLiveData
import com.webank.core.extensions.logTagOf
import com.webank.core.model.Result
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence
import com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewViewModel.State.Still
import kotlinx.coroutines.flow.update

class RetrieveNationalitiesList(private val viewModel: DataReviewViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.getNationalitiesUseCase.getNationalities();

        when (result) {
            is Result.Success -> {
                (viewModel.countries as MutableLiveData<List<Country>>).value = result.data
                val areTaxIdLettersAlsoRequired: List<TaxResidence> =
                    result.data.map {
                        // A country needs a tax ID exactly when it has a taxIdLength; a null
                        // length gives isTaxIdRequired false.
                        TaxResidence(country = it, isTaxIdRequired = it.taxIdLength != null)
                    }
                viewModel.taxResidences.value = areTaxIdLettersAlsoRequired
                viewModel.mutableState.update { Still }
            }
            is Result.Failure -> {
                "${logTagOf(viewModel)} ${result.error.label}".also { viewModel.appLogger.logInfo(it) }
                viewModel.errorEvent.postValue(result.error)
                viewModel.mutableState.update { Still }
            }
        }
    }
}
