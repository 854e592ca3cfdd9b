/*
 * Searches communes by name through the GeoGov repository and turns each returned DTO into a
 * domain Commune. Queries under three characters return an empty success without any request,
 * while longer ones run through the request manager.
 */
package com.webank.repo.acquisition.geogov

import com.webank.data.core.ApiRequestManager
import com.webank.data.geogov.GeoGovRemoteRepository
import com.webank.data.geogov.GeoGovRepository
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.repo.acquisition.geogov.models.Commune
import com.webank.utils.model.Result
import javax.inject.Inject

/**
 * Use case for retrieving communes from the GeoGov API
 */
class RetrieveGeoGovCommunesUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    geoGovRemoteRepository: GeoGovRemoteRepository
) : ApiRequestBaseUseCase() {

    private val geoGovRepository: GeoGovRepository = geoGovRemoteRepository

    suspend fun execute(name: String): Result<List<Commune>> {
        // Only search once the query has at least 3 characters
        if (name.length < 3) {
            // For example "Pa" yields Success(emptyList()), the same result as a search with no
            // matches.
            return Result.Success(emptyList())
        }
        
        // The transform copies nom, code and codeDepartement from each DTO and keeps the list
        // order.
        return apiRequestManager.executeCallAndMap(
            requestName = "GET_GEO_GOV_COMMUNES",
            call = { geoGovRepository.searchCommunes(name) },
            transform = { data -> 
                data.map { dto ->
                    Commune(
                        name = dto.nom,
                        code = dto.code,
                        codeDepartement = dto.codeDepartement,
                    )
                }
            },
        )
    }
}
