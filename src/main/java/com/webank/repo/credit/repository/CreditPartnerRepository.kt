/*
 * Declares the suspending contract for fetching credit-partner data: subscription steps, loan and
 * insurance syntheses, partner information, product details and documents. Every function is
 * suspend, so it must be called from a coroutine, and each wraps its outcome in Result for the
 * caller to inspect.
 */
package com.webank.repo.credit.repository

import com.webank.core.model.Result
import com.webank.domain.core.mapper.RemoteConfigDocument
import com.webank.repo.credit.model.CardInsuranceDetails
import com.webank.repo.credit.model.CreditPartnerInformation
import com.webank.repo.credit.model.CustomerCreditInsuranceEligibility
import com.webank.repo.credit.model.InsuranceSynthesis
import com.webank.repo.credit.model.LoanSynthesis
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductSynthesis
import com.webank.repo.credit.model.SubscribedProduct
import com.webank.repo.credit.model.SubscriptionConfirmation
import com.webank.repo.credit.model.SubscriptionInitiation

interface CreditPartnerRepository {
    /**
     * Result<Unit> carries no data, so callers learn only whether the initiation succeeded or
     * failed.
     */
    suspend fun getSubscriptionInitiation(productCode: ProductCode): Result<Unit>

    /**
     * Yields the same LoanSynthesis type as getRenewableLoanSynthesis, but is keyed by an id
     * rather than a contract number.
     */
    suspend fun getPersonalLoanSynthesis(id: String): Result<LoanSynthesis>

    suspend fun getInsuranceSynthesis(contractNumber: String): Result<InsuranceSynthesis>

    /**
     * contractNumber is nullable, so callers may request partner information without an existing
     * contract.
     */
    suspend fun getCreditPartnerInformation(
        productCode: ProductCode,
        processType: PartnerProcessType,
        contractNumber: String?,
    ): Result<CreditPartnerInformation>

    /**
     * Unlike getCreditPartnerInformation, this takes the wording's language and whether the
     * subscription succeeded.
     */
    suspend fun getSubscriptionConfirmation(
        productCode: ProductCode,
        language: String,
        isPostSubscriptionSuccessful: Boolean,
    ): Result<SubscriptionConfirmation>

    /**
     * language, type and fileName are plain Strings, so no value is checked at this level.
     */
    suspend fun getPdf(
        language: String,
        type: String,
        fileName: String,
    ): Result<RemoteConfigDocument>

    /**
     * Takes no arguments, so whose products are returned is left to the implementation.
     */
    suspend fun getSubscribedProducts(): Result<List<SubscribedProduct>>

    suspend fun getCardInsuranceDetails(language: String): Result<CardInsuranceDetails>

    suspend fun getCustomerCreditInsuranceEligibility(): Result<CustomerCreditInsuranceEligibility>

    suspend fun getProductDetails(
        productCode: ProductCode,
        language: String,
    ): Result<Product>

    /**
     * category is a plain String, so any value passes through unchecked at this level.
     */
    suspend fun getProductsSynthesis(category: String): Result<List<ProductSynthesis>>

    suspend fun getRenewableLoanSynthesis(contractNumber: String): Result<LoanSynthesis>
}
