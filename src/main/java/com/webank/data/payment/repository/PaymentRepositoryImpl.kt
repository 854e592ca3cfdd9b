/*
 * Implements the payment repository over a remote API service, with flags in the store switching
 * most calls to canned responses. Each public method builds a suspend call, passes it with a
 * mapper to apiRequester, and returns the Result it produces. The mappers turn service DTOs into
 * domain models for both live and mock data. The flags are read anew on every call and are not
 * cached in this class.
 */
package com.webank.data.payment.repository

import com.webank.core.model.Result
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.store.StoreDataSource
import com.webank.data.payment.PaymentApiService
import com.webank.data.payment.mock.isEmptyBeneficiaryMockActive
import com.webank.data.payment.mock.isPaymentMockActive
import com.webank.data.payment.model.InstantPaymentEligibilityDto
import com.webank.data.payment.model.InternalAccountDto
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
 * hands the call and its mapper to apiRequester.request under a tag; several methods share the
 * "PAYMENT", "BENEFICIARY" and "MANDATES" tags.
 */
class PaymentRepositoryImpl @Inject constructor(
    internal val paymentApiService: PaymentApiService,
    internal val apiRequester: ApiRequester,
    private val repository: StoreDataSource,
) : PaymentRepository {
    /**
     * Returns the same StoreDataSource held in the private repository property, so internal code
     * can reach the store under this name.
     */
    internal val storeDataSource: StoreDataSource get() = repository

    override suspend fun getInternalAccounts(): Result<List<InternalAccount>> {
        val request = when (repository.isPaymentMockActive()) {
            // The remote variant receives this repository instance; the mock variant is built with
            // no arguments.
            true -> InternalAccountsMockLambda()
            else -> InternalAccountsRemoteLambda(this)
        }
        // The suppression covers the mapper's two unchecked casts: the raw result to a list of
        // InternalAccountDto and the mapped value to a list of InternalAccount, neither of which
        // generic erasure lets the runtime check.
        @Suppress("UNCHECKED_CAST")
        return apiRequester.request("PAYMENT", request) { InternalAccountsMappingLambda(it as List<InternalAccountDto>) as List<InternalAccount> }
    }

    override suspend fun getBeneficiaries(): Result<FilteredBeneficiaries> {
        // Branch order matters: the live check comes first, so the empty-beneficiary flag only
        // counts when the payment mock is active. With the payment mock off and the empty flag on,
        // the live request still runs.
        val request = when {
            !repository.isPaymentMockActive() -> suspend { getBeneficiariesRequest() }
            repository.isEmptyBeneficiaryMockActive() -> emptyBeneficiariesLambda
            else -> beneficiariesMockLambda
        }
        // Live and mock results both pass through filterBeneficiaries, so mock data reaches
        // callers shaped like live data.
        return apiRequester.request("BENEFICIARY", request) { filterBeneficiaries(it) }
    }

    override suspend fun getLastTransferBeneficiaries(count: Int): Result<List<Beneficiary>> {
        // Only the live branch uses count; both mock lambdas ignore it, so a request for 3 gets
        // the same canned list as one for 10.
        val request = when {
            !repository.isPaymentMockActive() -> suspend { fetchLastTransferBeneficiaries(count) }
            repository.isEmptyBeneficiaryMockActive() -> lastTransferBeneficiariesEmptyLambda
            else -> lastTransferBeneficiariesWithEntriesLambda
        }
        return apiRequester.request("BENEFICIARY", request, lastTransferBeneficiariesMapping)
    }

    override suspend fun createTransfer(request: TransferRequest): Result<Transfer> {
        // In mock mode the request argument is never used and no transfer is sent;
        // confirmTransferLambda supplies the result.
        val call = when (repository.isPaymentMockActive()) {
            true -> confirmTransferLambda
            else -> suspend { confirmTransferRequest(request) }
        }
        return apiRequester.request("PAYMENT", call, toTransferMapping)
    }

    override suspend fun checkIbanReachability(iban: String): Result<IbanReachability> {
        val request = when (repository.isPaymentMockActive()) {
            true -> reachabilityIbanLambda
            else -> suspend { checkIbanReachabilityRequest(iban) }
        }
        // Reachability checks use their own tag instead of sharing "PAYMENT".
        return apiRequester.request("REACHABILITY", request, toIbanReachability)
    }

    override suspend fun checkInstantPaymentEligibility(
        request: InstantPaymentEligibilityRequest
    ): Result<InstantPaymentEligibility> {
        val call = when (repository.isPaymentMockActive()) {
            true -> InstantPaymentEligibilityMockLambda()
            else -> InstantPaymentEligibilityRemoteLambda(this, request)
        }
        return apiRequester.request("INSTANT_PAYMENT", call) {
            InstantPaymentEligibilityMappingLambda(it as InstantPaymentEligibilityDto) as InstantPaymentEligibility
        }
    }

    /**
     * This method has no mock branch. It always calls the live service, even when the payment mock
     * flag is on.
     */
    override suspend fun deleteBeneficiary(beneficiaryId: String): Result<DeletedBeneficiary> =
        apiRequester.request(
            "DELETE_BENEFICIARY",
            { paymentApiService.deleteBeneficiary(beneficiaryId) },
            toDeletedBeneficiary
        )

    override suspend fun getScheduledTransfers(
        request: ScheduledTransfersRequest
    ): Result<ScheduledTransfers> {
        // The request filter only reaches the live fetch; in mock mode scheduledTransfersLambda
        // answers for any request.
        val call = when (repository.isPaymentMockActive()) {
            true -> scheduledTransfersLambda
            else -> suspend { fetchScheduledTransfers(request) }
        }
        return apiRequester.request("PAYMENT", call, ScheduledTransfersMapper)
    }

    override suspend fun getMandates(): Result<List<Mandate>> {
        val request = when {
            !repository.isPaymentMockActive() -> suspend { fetchMandates() }
            // Mandates reuse the empty-beneficiary flag, so turning it on empties both the mock
            // beneficiary list and the mock mandate list.
            repository.isEmptyBeneficiaryMockActive() -> mandatesEmptyLambda
            else -> mandatesLambda
        }
        return apiRequester.request("MANDATES", request, mandatesMapping)
    }

    override suspend fun getMandateById(mandateId: String): Result<MandateDetails> {
        // In mock mode mandateId is ignored, so every id gets the same canned details from
        // mandateDetailsLambda.
        val request = when (repository.isPaymentMockActive()) {
            true -> mandateDetailsLambda
            else -> suspend { fetchMandateById(mandateId) }
        }
        return apiRequester.request("MANDATES", request, mandateDetailsMapping)
    }
}
