package com.webank.data.payment.repository

import com.webank.core.model.Result
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.store.StoreDataSource
import com.webank.data.payment.PaymentApiService
import com.webank.data.payment.mock.isEmptyBeneficiaryMockActive
import com.webank.data.payment.mock.isPaymentMockActive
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
import com.webank.repo.payment.repository.PaymentRepository
import javax.inject.Inject

/**
 * Each method picks either the live service or canned mock data from flags in the store, then
 * hands the call and a toModel mapper to apiRequester.request under a tag; several methods share
 * the "PAYMENT", "BENEFICIARY" and "MANDATES" tags.
 */
class PaymentRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
    private val apiRequester: ApiRequester,
    private val repository: StoreDataSource,
) : PaymentRepository {
    override suspend fun getInternalAccounts(): Result<List<InternalAccount>> {
        // The flag is read on every call, so changing it in the store affects the next request.
        // The call is wrapped in a suspend lambda so nothing runs until apiRequester.request
        // invokes it.
        val request = when (repository.isPaymentMockActive()) {
            true -> suspend { internalAccountsMock() }
            else -> suspend { paymentApiService.internalAccounts() }
        }
        return apiRequester.request("PAYMENT", request) { it.toModel() }
    }

    override suspend fun getBeneficiaries(): Result<FilteredBeneficiaries> {
        // Order matters: the empty-beneficiary flag is consulted only when the payment mock is on,
        // so with the payment mock off it has no effect and the live service is called.
        val request = when {
            !repository.isPaymentMockActive() -> suspend { paymentApiService.beneficiaries() }
            repository.isEmptyBeneficiaryMockActive() -> suspend { beneficiariesEmptyMock() }
            else -> suspend { beneficiariesMock() }
        }
        return apiRequester.request("BENEFICIARY", request) { it.toModel() }
    }

    override suspend fun getLastTransferBeneficiaries(count: Int): Result<List<Beneficiary>> {
        val request = when {
            // Only the live call uses count; both mock branches ignore it and return fixed data.
            !repository.isPaymentMockActive() -> suspend { paymentApiService.lastTransferBeneficiaries(count) }
            repository.isEmptyBeneficiaryMockActive() -> suspend { lastTransferBeneficiariesEmptyMock() }
            else -> suspend { lastTransferBeneficiariesMock() }
        }
        return apiRequester.request("BENEFICIARY", request) { it.toModel() }
    }

    override suspend fun confirmTransfer(request: TransferRequest): Result<Transfer> {
        val call = when (repository.isPaymentMockActive()) {
            true -> suspend { confirmTransferMock() }
            else -> suspend { paymentApiService.createTransfer(request) }
        }
        return apiRequester.request("PAYMENT", call) { it.toModel() }
    }

    override suspend fun checkIbanReachability(iban: String): Result<IbanReachability> {
        // The mock branch ignores iban.
        val request = when (repository.isPaymentMockActive()) {
            true -> suspend { ibanReachabilityMock() }
            else -> suspend { paymentApiService.checkIbanReachability(iban) }
        }
        return apiRequester.request("REACHABILITY", request) { it.toModel() }
    }

    override suspend fun getInstantPaymentEligibility(
        request: InstantPaymentEligibilityRequest
    ): Result<InstantPaymentEligibility> {
        val call = when (repository.isPaymentMockActive()) {
            true -> suspend { instantPaymentEligibilityMock() }
            else -> suspend { paymentApiService.checkInstantPaymentEligibility(request) }
        }
        return apiRequester.request("INSTANT_PAYMENT", call) { it.toModel() }
    }

    /**
     * Has no mock branch, so this always calls the service whatever the mock flags say.
     */
    override suspend fun deleteBeneficiary(beneficiaryId: String): Result<DeletedBeneficiary> =
        apiRequester.request(
            "DELETE_BENEFICIARY",
            { paymentApiService.deleteBeneficiary(beneficiaryId) },
            { it.toModel() }
        )

    override suspend fun getTransfers(
        request: ScheduledTransfersRequest
    ): Result<ScheduledTransfers> {
        val call = when (repository.isPaymentMockActive()) {
            true -> suspend { scheduledTransfersMock() }
            else -> suspend { paymentApiService.getScheduledTransfers(request) }
        }
        return apiRequester.request("PAYMENT", call) { it.toModel() }
    }

    override suspend fun getMandates(): Result<List<Mandate>> {
        // Mandates reuse the empty-beneficiary flag to pick the empty mock list; the same order
        // rule as beneficiaries applies.
        val request = when {
            !repository.isPaymentMockActive() -> suspend { paymentApiService.getMandates() }
            repository.isEmptyBeneficiaryMockActive() -> suspend { mandatesEmptyMock() }
            else -> suspend { mandatesMock() }
        }
        return apiRequester.request("MANDATES", request) { it.toModel() }
    }

    override suspend fun getMandateById(id: String): Result<MandateDetails> {
        val request = when (repository.isPaymentMockActive()) {
            true -> suspend { mandateByIdMock() }
            else -> suspend { paymentApiService.getMandateById(id) }
        }
        return apiRequester.request("MANDATES", request) { it.toModel() }
    }
}
