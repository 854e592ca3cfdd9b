package com.webank.repo.account.account

import com.webank.data.core.store.StoreDataSource
import javax.inject.Inject

/**
 * UseCase responsible to store information about user action on iban discover blocker
 *
 * @property dataSource into where the key will be stored
 */
class StoreIbanDiscoverButtonClickActionUseCase @Inject constructor(
    private val dataSource: StoreDataSource
) {
    suspend operator fun invoke() = dataSource.putBoolean("did_discover_button_has_been_clicked", true)
}
