/*
 * Contract for fetching the list of countries, wrapped in a Result.
 */
package com.webank.data.account

import com.webank.utils.model.Result

interface NationalitiesRepository {
    suspend fun getNationalities(): Result<List<JsonInfoCountry>>
}
