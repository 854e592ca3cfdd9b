/*
 * Searches communes by name, always requesting the name, code and codeDepartement fields, with a
 * population boost and a limit of 30 results.
 */
package com.webank.data.geogov

import javax.inject.Inject

class GeoGovRemoteRepository @Inject constructor(
    private val geoGovAPIService: GeoGovAPIService
) : GeoGovRepository {

    override suspend fun searchCommunes(name: String): List<GeoGouvdDto> =
        geoGovAPIService.retrieveCommunesByName(name, "nom,code,codeDepartement", "population", 30)

}
