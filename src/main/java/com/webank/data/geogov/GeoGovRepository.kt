/*
 * Contract for looking up communes by a name string.
 */
package com.webank.data.geogov

interface GeoGovRepository {
    suspend fun searchCommunes(name: String): List<GeoGouvdDto>

}
