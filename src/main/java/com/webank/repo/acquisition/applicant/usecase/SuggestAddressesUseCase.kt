/*
 * Looks up address suggestions for a free-text address in the remote applicant repository and
 * resolves each suggestion's country code against a nationality list. The list is read from the
 * local repository on the first call and kept in the instance for later calls. If that read fails,
 * execute returns the failure before any remote request is made.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.core.model.Result
import com.webank.data.account.JsonInfoCountry
import com.webank.data.account.NationalitiesLocalRepository
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.domain.core.mapResult
import com.webank.repo.acquisition.applicant.model.AddressesSuggestions
import com.webank.repo.acquisition.nationality.toCountry
import javax.inject.Inject

class SuggestAddressesUseCase @Inject constructor(
    private val applicantRepository: ApplicantRemoteRepository,
    private val nationalitiesRepository: NationalitiesLocalRepository,
) {

    // Loaded once, then reused to resolve the country of each suggestion
    private var nationalities = emptyList<JsonInfoCountry>()

    suspend fun execute(address: String): Result<List<AddressesSuggestions>> {
        // An empty list also means "not loaded yet", so a repository that returns no nationalities
        // is queried again on every call.
        if (nationalities.isEmpty()) {
            // The local repository answers with com.webank.utils.model.Result, while execute
            // returns com.webank.core.model.Result, so a failure's error is rewrapped in the other
            // type.
            when (val result = nationalitiesRepository.getNationalities()) {
                is com.webank.utils.model.Result.Success -> {
                    nationalities = result.data
                }
                is com.webank.utils.model.Result.Failure -> return Result.Failure(result.error)
            }
        }
        val result = applicantRepository.suggestAddresses(address)
        return result.mapResult { dto ->
            dto.addressSuggestions.map { addressSuggestionDto ->
                AddressesSuggestions(
                    streetAndNumber = addressSuggestionDto.streetAndNumber,
                    city = addressSuggestionDto.city,
                    postCode = addressSuggestionDto.postCode,
                    country = nationalities.firstOrNull {
                        // The first entry whose alpha2 equals the code wins; a code with no match
                        // leaves country null instead of failing the suggestion.
                        it.alpha2 == addressSuggestionDto.countryCode
                    }?.toCountry(),
                    additionalAddress = addressSuggestionDto.additionalAddress,
                )
            }
        }
    }
}
