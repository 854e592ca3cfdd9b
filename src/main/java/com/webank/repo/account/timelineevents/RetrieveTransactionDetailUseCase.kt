/*
 * Fetches one transaction's detail from the remote repository and maps it into a domain
 * TransactionDetail. Dates are parsed as ISO zoned date-times. The booking date and the foreign
 * amount stay null when the response lacks them, and the status and type strings are matched
 * against enum names.
 */
package com.webank.repo.account.timelineevents

import com.webank.core.model.Result
import com.webank.data.account.timeline.TimelineEventsRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.Amount
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus
import com.webank.domain.core.mapper.TransactionDetail
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class RetrieveTransactionDetailUseCase @Inject constructor(
    private val repository: TimelineEventsRemoteRepository,
    val storeSecuredDataSource: StoreSecuredDataSource
) : BaseUseCase() {

    suspend fun fetchTransactionDetail(ownerId: String, eventId: String, accountType: String): Result<TransactionDetail> {

        val transactionDetail = repository.retrieveTransactionDetail(ownerId, eventId, accountType)
        return transactionDetail.mapResult {
            // Names are matched exactly and case-sensitively. A status of "booked" matches no
            // constant, so it falls back to BOOKED, and an unknown type becomes OTHERS.
            // ZonedDateTime.parse throws DateTimeParseException on text it cannot read.
            TransactionDetail(
                it.label,
                ZonedDateTime.parse(it.date),
                it.bookingDate?.let { bookingDate -> ZonedDateTime.parse(bookingDate) },
                TimelineEventsStatus.values().firstOrNull { status -> status.name == it.status }
                    ?: TimelineEventsStatus.BOOKED,
                TimelineEventType.values().firstOrNull { type -> type.name == it.type }
                    ?: TimelineEventType.OTHERS,
                it.exchangeRate, it.cardNumber, it.beneficiaryIban, it.debitMandateReference,
                Amount(it.localAmountAndCurrency.amount, it.localAmountAndCurrency.currency),
                it.foreignAmountAndCurrency?.let { foreignAmount ->
                    Amount(foreignAmount.amount, foreignAmount.currency)
                }
            )
        }
    }

}
