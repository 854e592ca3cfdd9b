/*
 * Contract for fetching French area codes as strings, wrapped in a Result.
 */
package com.webank.data.account

import com.webank.utils.model.Result

interface FrenchAreaCodesRepository {
    suspend fun retrieveFrenchAreaCodes(): Result<List<String>>
}
