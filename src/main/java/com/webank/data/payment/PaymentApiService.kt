/*
 * Retrofit endpoints for payment data: creditor and debtor accounts, scheduled payments,
 * beneficiaries, mandates, transfer submission, IBAN reachability and instant-payment eligibility.
 * Every function suspends and returns the decoded DTO, and Retrofit throws instead of returning
 * when the HTTP status is not successful. The paths are relative, so they resolve against the base
 * URL of the Retrofit instance that builds this interface, and the mapper functions turn the DTOs
 * into repository models.
 */
package com.webank.data.payment

import com.webank.data.payment.model.BeneficiaryDto
import com.webank.data.payment.model.CreditorAccountsDto
import com.webank.data.payment.model.DeletedBeneficiaryDto
import com.webank.data.payment.model.IbanReachabilityDto
import com.webank.data.payment.model.IbanReachabilityRequestDto
import com.webank.data.payment.model.InstantPaymentEligibilityDto
import com.webank.data.payment.model.InstantTransferEligibilityRequestDto
import com.webank.data.payment.model.InternalAccountDto
import com.webank.data.payment.model.LastTransferBeneficiariesDto
import com.webank.data.payment.model.MandateDetailsDto
import com.webank.data.payment.model.MandatesDto
import com.webank.data.payment.model.ScheduledTransfersDto
import com.webank.data.payment.model.TransferDto
import com.webank.data.payment.model.TransferRequestDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApiService {

    @GET("creditor-accounts")
    suspend fun getCreditorAccounts(): CreditorAccountsDto

    /**
     * Retrofit leaves a null query parameter out of the URL, so passing a null cursor sends no
     * cursor at all.
     */
    @GET("payments")
    suspend fun getPayments(
        @Query("isDeferred") isDeferred: Boolean,
        @Query("startDate") startDate: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): ScheduledTransfersDto

    @GET("beneficiary")
    suspend fun getBeneficiaries(): List<BeneficiaryDto>

    /**
     * The id is inserted into the URL path, and Retrofit URL-encodes it.
     */
    @GET("beneficiary/{id}")
    suspend fun getBeneficiaryById(@Path("id") id: String): BeneficiaryDto

    @DELETE("beneficiary/{id}")
    suspend fun deleteBeneficiary(@Path("id") id: String): DeletedBeneficiaryDto

    @GET("recent-payed-beneficiaries")
    suspend fun getLastTransferBeneficiaries(@Query("limit") limit: Int): LastTransferBeneficiariesDto

    /**
     * The list this returns goes through toInternalAccounts, which keeps balance null when the DTO
     * has none.
     */
    @GET("debtor-accounts")
    suspend fun getInternalAccounts(@Query("includeBalance") includeBalance: Boolean): List<InternalAccountDto>

    @GET("mandates")
    suspend fun getMandates(): MandatesDto

    @GET("mandates/{id}")
    suspend fun getMandateById(@Path("id") id: String): MandateDetailsDto

    /**
     * This posts to the same payments path as confirmSensitiveTransfer but sends no explicit
     * Authorization header.
     */
    @POST("payments")
    suspend fun confirmTransfer(@Body transferRequestDto: TransferRequestDto): TransferDto

    @POST("reachability")
    suspend fun checkIbanReachability(@Body ibanReachabilityRequestDto: IbanReachabilityRequestDto): IbanReachabilityDto

    @POST("instant-payment-eligibility")
    suspend fun getInstantPaymentEligibility(@Body request: InstantTransferEligibilityRequestDto): InstantPaymentEligibilityDto
}
