/*
 * Requests the scheduled transfers dated tomorrow, passing the caller's cursor through to
 * PaymentRepository.getScheduledTransfers.
 */
package com.webank.repo.payment.usecase

import com.webank.core.model.Result
import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.repo.payment.model.ScheduledTransfers
import com.webank.repo.payment.model.ScheduledTransfersRequest
import com.webank.repo.payment.repository.PaymentRepository
import java.time.LocalDate
import javax.inject.Inject

class GetTransfersUseCase @Inject constructor(
    paymentRepositoryImpl: PaymentRepositoryImpl
) {
    val paymentRepository: PaymentRepository = paymentRepositoryImpl

    suspend fun getTomorrowsScheduledTransfers(cursor: String?): Result<ScheduledTransfers> {
        // Start of today plus one day, turned back into a date, gives tomorrow in the default time
        // zone; on the last day of a month this rolls over to the first of the next.
        val tomorrow = LocalDate.now().atStartOfDay().plusDays(1).toLocalDate()
        // cursor is passed on as given, including null.
        val request = ScheduledTransfersRequest(tomorrow, cursor)
        return paymentRepository.getScheduledTransfers(request)
    }

    companion object
}
