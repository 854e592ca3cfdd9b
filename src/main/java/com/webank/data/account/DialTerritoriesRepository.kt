/*
 * Contract for loading the list of dial territories in a coroutine.
 */
package com.webank.data.account

import com.webank.utils.model.Result

interface DialTerritoriesRepository {
  suspend fun getDialTerritories(): Result<List<DialTerritoryDto>>
}
