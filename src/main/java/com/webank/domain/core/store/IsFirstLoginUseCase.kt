/*
 * Reads every stored entry and returns the did_discover_button_has_been_clicked flag, giving false
 * when it is missing or not Boolean.
 */
package com.webank.domain.core.store

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject

class IsFirstLoginUseCase @Inject constructor(
        private val storeDataSource: StoreDataSource

) {

    suspend fun execute() = storeDataSource.getAll()["did_discover_button_has_been_clicked"] as? Boolean ?: false
}
