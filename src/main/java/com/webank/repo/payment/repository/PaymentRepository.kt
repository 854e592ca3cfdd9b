/*
 * Declares the suspendable payment operations the use cases in this package call, each returning
 * its model wrapped in the app's Result type. Every use case here injects PaymentRepositoryImpl
 * and holds it through this interface.
 */
package com.webank.repo.payment.repository

import com.webank.core.model.Result
import com.webank.repo.payment.model.Beneficiary
import com.webank.repo.payment.model.DeletedBeneficiary
import com.webank.repo.payment.model.FilteredBeneficiaries
import com.webank.repo.payment.model.IbanReachability
import com.webank.repo.payment.model.InstantPaymentEligibility
import com.webank.repo.payment.model.InstantPaymentEligibilityRequest
import com.webank.repo.payment.model.InternalAccount
import com.webank.repo.payment.model.Mandate
import com.webank.repo.payment.model.MandateDetails
import com.webank.repo.payment.model.ScheduledTransfers
import com.webank.repo.payment.model.ScheduledTransfersRequest
import com.webank.repo.payment.model.Transfer
import com.webank.repo.payment.model.TransferRequest

interface PaymentRepository {
    suspend fun createTransfer(request: TransferRequest): Result<Transfer>
    suspend fun checkInstantPaymentEligibility(request: InstantPaymentEligibilityRequest): Result<InstantPaymentEligibility>
    suspend fun checkIbanReachability(iban: String): Result<IbanReachability>
    suspend fun getInternalAccounts(): Result<List<InternalAccount>>
    suspend fun deleteBeneficiary(beneficiaryId: String): Result<DeletedBeneficiary>
    suspend fun getScheduledTransfers(request: ScheduledTransfersRequest): Result<ScheduledTransfers>
    /**
     * Unlike the other list calls, this one returns a FilteredBeneficiaries wrapper rather than a
     * List.
     */
    suspend fun getBeneficiaries(): Result<FilteredBeneficiaries>
    /**
     * The dashboard passes GetLastTransferBeneficiariesUseCase.DEFAULT_LIMIT, which is 4, as
     * count.
     */
    suspend fun getLastTransferBeneficiaries(count: Int): Result<List<Beneficiary>>
    /**
     * Returns MandateDetails, a different model from the Mandate items that getMandates lists.
     */
    suspend fun getMandateById(mandateId: String): Result<MandateDetails>
    suspend fun getMandates(): Result<List<Mandate>>
}
