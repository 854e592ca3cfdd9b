package com.webank.data.credit

import com.webank.core.model.RemoteFileDocumentDto
import com.webank.data.credit.model.CardInsuranceDetailsDto
import com.webank.data.credit.model.CreditPartnerInformationDto
import com.webank.data.credit.model.CustomerCreditInsuranceEligibilityDto
import com.webank.data.credit.model.InsuranceSynthesisDto
import com.webank.data.credit.model.LoanSynthesisDto
import com.webank.data.credit.model.ProductTypesDto
import com.webank.data.credit.model.ProductsTypeDetailsDto
import com.webank.data.credit.model.SubscribedProductsDto
import com.webank.data.credit.model.SubscriptionConfirmationDto
import com.webank.data.credit.model.SubscriptionNotificationDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Provides a description of the API dedicated for credit.
 */
interface CreditApiService {

    /**
     * Retrieve a [CustomerCreditInsuranceEligibilityDto] by its customer id.
     *
     * @param customerId Identifier of the customer (User Id)
     * @return Credit Insurance Eligibility available
     */
    @GET("customers/{customerId}")
    suspend fun getCustomerCreditInsuranceEligibility(
        @Path("customerId") customerId: String,
    ): CustomerCreditInsuranceEligibilityDto?

    /**
     * Retrieve a [CreditPartnerInformationDto] by its product code.
     *
     * @param customerId Identifier of the customer (User Id)
     * @param productCode Product Code
     * @param type Type of the requested information
     * @param contractNumber Optional contract number of the customer
     * @return Partner details
     */
    @GET("customers/{customerId}/redirections/{productCode}")
    suspend fun getPartnerInformation(
        @Path("customerId") customerId: String,
        @Path("productCode") productCode: String,
        @Query("type") type: String,
        @Query("contractNumber") contractNumber: String?,
    ): CreditPartnerInformationDto?

    /**
     * Retrieve a [LoanSynthesisDto] by its loan id.
     *
     * @param loanId Identifier of the loan (kel id)
     * @return Details of the loan
     */
    @GET("renewableLoans/{loanId}")
    suspend fun getRenewableLoanSynthesis(
        @Path("loanId") loanId: String,
    ): LoanSynthesisDto?

    /**
     * Retrieve a [LoanSynthesisDto] by its loan id.
     *
     * @param loanId Identifier of the loan (kel id)
     * @return Details of the loan
     */
    @GET("personalLoans/{loanId}")
    suspend fun getPersonalLoanSynthesis(
        @Path("loanId") loanId: String,
    ): LoanSynthesisDto?

    /**
     * Retrieve all [SubscribedProductsDto] type of personal loans by their customer id (User Id).
     *
     * @param userId Identifier of the user
     * @return Loans details by user ID
     */
    @GET("customers/{userId}/loans")
    suspend fun getSubscribedLoanProducts(
        @Path("userId") userId: String,
    ): List<SubscribedProductsDto>?

    /**
     * Retrieve all [SubscribedProductsDto] type of mobile insurances with its customer id (User ID).
     *
     * @param idToken Token Id of client
     * @param customerId Identifier of the user
     * @return Subscribed insurance products
     */
    @GET("customers/{customerId}/mobile-insurances")
    suspend fun getSubscribedInsuranceProducts(
        @Header("Id-Token-Authorization") idToken: String,
        @Path("customerId") customerId: String,
    ): List<SubscribedProductsDto>?

    /**
     * Retrieve a [InsuranceSynthesisDto] by its insurance id.
     *
     * @param idToken Token Id of client
     * @param customerId Identifier of the user (userId)
     * @param mobileInsuranceId Identifier of the insurance
     * @return Details of the insurance
     */
    @GET("customers/{customerId}/mobile-insurances/{mobileInsuranceId}")
    suspend fun getMobileInsuranceSynthesis(
        @Header("Id-Token-Authorization") idToken: String,
        @Path("customerId") customerId: String,
        @Path("mobileInsuranceId") mobileInsuranceId: String,
    ): InsuranceSynthesisDto?

    /**
     * Retrieve a [List<ProductsTypeDetailsDto>] correspond to the file products type details version 11 and the desired language.
     *
     * @param language The desired language
     * @return Details of the product
     */
    @GET("files/products_type_details_v11")
    suspend fun getProductDetails(
        @Query("language") language: String,
    ): List<ProductsTypeDetailsDto>?

    /**
     * Retrieve a [ProductTypesDto] correspond to the file products type version 9 and the desired language.
     *
     * @param language The desired language
     * @return Details of the product
     */
    @GET("files/products_type_v9")
    suspend fun getProductTypes(
        @Query("language") language: String,
    ): ProductTypesDto?

    /**
     * Retrieve a [List<SubscriptionConfirmationDto>] correspond to the file subscription confirmation version 8 and the desired language.
     *
     * @param language The desired language
     * @return Details of the product
     */
    @GET("files/subscription_confirmation_v8")
    suspend fun getSubscriptionConfirmationDetails(
        @Query("language") language: String,
    ): List<SubscriptionConfirmationDto>?

    /**
     * Retrieve a [SubscriptionNotificationDto] for the user who activate his card product.
     *
     * @param subscriptionNotificationDto The user identifier who activate his card product
     * @return Details of the subscription notification
     */
    @POST("notifications")
    suspend fun sendSubscriptionNotification(
        @Body subscriptionNotificationDto: SubscriptionNotificationDto,
    ): SubscriptionNotificationDto?

    /**
     * Retrieve a [RemoteFileDocumentDto] for the given language, type and file name.
     *
     * @param language The desired language
     * @param typeName Type of the document
     * @param fileName Name of the file
     * @return The remote file document
     */
    @GET("files/{language}/{type}/{file_name}")
    suspend fun retrievePDF(
        @Path("language") language: String,
        @Path("type") typeName: String,
        @Path("file_name") fileName: String,
    ): RemoteFileDocumentDto?

    /**
     * Retrieve a [CardInsuranceDetailsDto] for card insurance for the desired language.
     *
     * @param language The desired language
     * @return Details of the insurance
     */
    @GET("files/card_insurance_v5")
    suspend fun getCardInsuranceDetails(
        @Query("language") language: String,
    ): CardInsuranceDetailsDto?
}
