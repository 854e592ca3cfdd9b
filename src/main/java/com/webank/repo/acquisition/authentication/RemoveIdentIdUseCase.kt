/*
 * Deletes the value stored under the ident_id key in the store data source.
 */
package com.webank.repo.acquisition.authentication

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject

/**
 * Forgets the stored identification id.
 */
class RemoveIdentIdUseCase @Inject constructor(
    private val repository: StoreDataSource,
) {
    suspend operator fun invoke() = repository.removeValue("ident_id")
}
