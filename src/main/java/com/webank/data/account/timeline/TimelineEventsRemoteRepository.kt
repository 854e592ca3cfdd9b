/*
 * Fetches an account's timeline events and one transaction's detail from the bank account service,
 * running each call through the API request manager under its own key.
 */
package com.webank.data.account.timeline

import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.core.ApiRequestManager
import javax.inject.Inject

class TimelineEventsRemoteRepository @Inject constructor(
		private val currentAccountService: BankAccountService,
		private val apiRequestManager: ApiRequestManager
) : TimelineEventsRepository {

	override suspend fun retrieveTimelineEvents(accountId: String,
												fromId: String?,
												first: String) = apiRequestManager.readRestResponse("TIMELINE_EVENT") {
		// The page size is fixed at 30, and a null fromId is passed through unchanged.
		currentAccountService.retrieveTimeLineEvents(accountId, fromId, 30, first)
	}

	/**
	 * This has no override modifier, so it is not a repository member and callers need this
	 * concrete class.
	 */
	suspend fun retrieveTransactionDetail(accountId: String, transactionId: String, requestId: String) =
		apiRequestManager.readRestResponse("TRANSACTION_DETAIL") {
			currentAccountService.retrieveTransactionDetail(accountId, transactionId, requestId)
	}

}
