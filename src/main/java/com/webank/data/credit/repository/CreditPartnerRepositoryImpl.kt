/*
 * Implements the credit-partner repository by wrapping each remote call in apiRequester.request,
 * which takes the "GET_PARTNER_INFO" tag, a lambda that makes the call through creditApiService or
 * a helper function, and a lambda that maps the returned DTO to a domain model. Calls tied to the
 * signed-in user first read the user UUID from localUserRepository, and some also read the token
 * from userTokenRepository. When either value is absent, a Failure is returned and apiRequester is
 * never called. The injected dependencies are read-only, so methods share no mutable state and may
 * be called in any order.
 */
package com.webank.data.credit.repository

import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.core.model.missingValuesError
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.credit.CreditApiService
import com.webank.data.credit.mapper.mapToModel
import com.webank.data.credit.mapper.toProductCodeDto
import com.webank.data.credit.model.RedirectionTypeDto
import com.webank.data.credit.repository.getProductDetails as lookupProductDetails
import com.webank.domain.authentication.token.UserTokenRepository
import com.webank.domain.core.mapper.RemoteConfigDocument
import com.webank.domain.user.LocalUserRepository
import com.webank.domain.user.models.userIdMissingError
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
import com.webank.repo.credit.repository.CreditPartnerRepository
import com.webank.utils.authentication.model.UserToken
import javax.inject.Inject

/**
 * Exposes creditApiService, apiRequester and localUserRepository as internal, while
 * userTokenRepository stays private.
 */
class CreditPartnerRepositoryImpl @Inject constructor(internal val creditApiService: CreditApiService, internal val apiRequester: ApiRequester, internal val localUserRepository: LocalUserRepository, private val userTokenRepository: UserTokenRepository) : CreditPartnerRepository {
    
    // A successful call without a product is reported as a generic error.
    public override suspend fun getProductDetails(code: ProductCode, language: String): Result<Product> = 
    when(val result: Result<Product?> = apiRequester.request("GET_PARTNER_INFO", {
        // The import alias is required because an unqualified getProductDetails call here would
        // resolve to this member override rather than the top-level function, and the method would
        // recurse into itself.
        lookupProductDetails(code, language)
    }, {
        // The mapper can yield a null Product, which is why the result is typed Result<Product?>
        // before the when narrows it.
        it.mapToModel()}))
    {
        is Result.Success -> result.data?.let { it -> Result.Success(it) }?: Result.Failure(Error())
        is Result.Failure -> result
    }
    
    
    public override suspend fun getProductsSynthesis(category: String): Result<List<ProductSynthesis>> = apiRequester.request("GET_PARTNER_INFO", {
        creditApiService.getProductTypes(category)
    }, {
        it.mapToModel()
    })
    
    
    /**
     * A null UUID short-circuits to Result.Failure(userIdMissingError), so the partner endpoint is
     * only reached for a known user.
     */
    public override suspend fun getCreditPartnerInformation(productCode: ProductCode, processType: PartnerProcessType, contractNumber: String?): Result<CreditPartnerInformation> = localUserRepository.getUserUuid()?.let {
        val jetId: String = 
        it
        // This when has no else branch, so adding a PartnerProcessType constant will not compile
        // until a matching RedirectionTypeDto branch is added.
        val redirectionType: RedirectionTypeDto = 
        when(processType){
            
            PartnerProcessType.CLAIM -> RedirectionTypeDto.CLAIM
            
            
            PartnerProcessType.CONTRACT_MANAGEMENT -> RedirectionTypeDto.CONTRACT_MANAGEMENT
            
            
            PartnerProcessType.RESILIATION -> RedirectionTypeDto.RESILIATION
            
            
            PartnerProcessType.SUBSCRIPTION -> RedirectionTypeDto.SUBSCRIPTION
        }
        // Both enums are sent as their name strings. For example, PartnerProcessType.SUBSCRIPTION
        // becomes RedirectionTypeDto.SUBSCRIPTION and is sent as "SUBSCRIPTION", so renaming a DTO
        // constant changes the request.
        apiRequester.request("GET_PARTNER_INFO", {
            // A null contractNumber is passed through unchanged.
            creditApiService.getPartnerInformation(jetId, productCode.toProductCodeDto().name, redirectionType.name, contractNumber)
        }, {
            it.mapToModel()
        })}?:Result.Failure(userIdMissingError)
        
        
        
        
        /**
         * Only language is sent to the service; productCode and isPostSubscriptionSuccessful are
         * used solely by the mapper to build the SubscriptionConfirmation.
         */
        public override suspend fun getSubscriptionConfirmation(productCode: ProductCode, language: String, isPostSubscriptionSuccessful: Boolean): Result<SubscriptionConfirmation> = apiRequester.request("GET_PARTNER_INFO", {
            creditApiService.getSubscriptionConfirmationDetails(language)
        }, {
            it.mapToModel(productCode, isPostSubscriptionSuccessful)
        })
        
        
        
        /**
         * The UUID is checked before the token. With both missing, the result is
         * userIdMissingError; with only the token missing, it is missingValuesError.
         */
        public override suspend fun getSubscribedProducts(): Result<List<SubscribedProduct>> = localUserRepository.getUserUuid()?.let {
            val jetId: String = 
            it
            userTokenRepository.getUserToken()?.let {
                val userTokens: UserToken = 
                it
                apiRequester.request("GET_PARTNER_INFO", {
                    // This delegates to a helper that receives the whole UserToken, unlike
                    // getInsuranceSynthesis, which passes only the id token.
                    getSubscribedInsuranceProducts(creditApiService, userTokens, jetId)
                }, {
                    it.mapToModel()
                })}?:Result.Failure(missingValuesError)}?:Result.Failure(userIdMissingError)
                
                
                
                /**
                 * Unlike the user-scoped calls, this one needs no UUID or token; loanId is the
                 * only input.
                 */
                public override suspend fun getPersonalLoanSynthesis(loanId: String): Result<LoanSynthesis> = apiRequester.request("GET_PARTNER_INFO", {
                    creditApiService.getPersonalLoanSynthesis(loanId)
                }, 
                {
                    it.mapToModel()})
                    
                    
                    
                    
                    /**
                     * This follows the same two-step guard as getSubscribedProducts: a missing
                     * UUID yields userIdMissingError and a missing token yields
                     * missingValuesError.
                     */
                    public override suspend fun getInsuranceSynthesis(contractNumber: String): Result<InsuranceSynthesis> = localUserRepository.getUserUuid()?.let {
                        val jetId: String = 
                        it
                        userTokenRepository.getUserToken()?.let {
                            val userTokens: UserToken = 
                            it
                            apiRequester.request("GET_PARTNER_INFO", {
                                // Only idToken is taken from the UserToken here, together with the
                                // UUID and the contract number.
                                creditApiService.getMobileInsuranceSynthesis(userTokens.idToken, jetId, contractNumber)
                            }, {
                                it.mapToModel()
                            })}?:Result.Failure(missingValuesError)}?:Result.Failure(userIdMissingError)
                            
                            
                            
                            
                            /**
                             * This has the same shape as getPersonalLoanSynthesis and also
                             * produces a LoanSynthesis, but it goes through the renewable-loan
                             * endpoint.
                             */
                            public override suspend fun getRenewableLoanSynthesis(loanId: String): Result<LoanSynthesis> = apiRequester.request("GET_PARTNER_INFO", {
                                creditApiService.getRenewableLoanSynthesis(loanId)
                            }, 
                            {
                                it.mapToModel()})
                                
                                
                                
                                
                                
                                /**
                                 * The literal "00" is passed to the notification helper unchanged.
                                 * The empty mapper lambda returns Unit, so a success carries no
                                 * data and only the outcome of the call matters.
                                 */
                                public override suspend fun getSubscriptionInitiation(productCode: ProductCode): Result<Unit> = apiRequester.request("GET_PARTNER_INFO", {
                                    sendSubscriptionNotification(creditApiService, productCode, "00")
                                }, {
                                })
                                
                                
                                
                                
                                
                                /**
                                 * Only the UUID is required; this call does not read the user
                                 * token.
                                 */
                                public override suspend fun getCustomerCreditInsuranceEligibility(): Result<CustomerCreditInsuranceEligibility> = localUserRepository.getUserUuid()?.let {
                                    val jetId: String = 
                                    it
                                    apiRequester.request("GET_PARTNER_INFO", {
                                        creditApiService.getCustomerCreditInsuranceEligibility(jetId)
                                    }, {
                                        it.mapToModel()
                                    })}?:Result.Failure(userIdMissingError)
                                    
                                    
                                    
                                    /**
                                     * The language is forwarded as given, and the reply is mapped
                                     * to CardInsuranceDetails.
                                     */
                                    public override suspend fun getCardInsuranceDetails(language: String): Result<CardInsuranceDetails> = apiRequester.request("GET_PARTNER_INFO", {
                                        creditApiService.getCardInsuranceDetails(language)
                                    }, {
                                        it.mapToModel()
                                    })
                                    
                                    
                                    
                                    
                                    /**
                                     * language, type and fileName are forwarded in that order to
                                     * retrievePDF, and the reply is mapped to a
                                     * RemoteConfigDocument instead of a credit model.
                                     */
                                    public override suspend fun getPdf(language: String, type: String, fileName: String): Result<RemoteConfigDocument> = apiRequester.request("GET_PARTNER_INFO", {
                                        creditApiService.retrievePDF(language, type, fileName)
                                    }, {
                                        it.mapToModel()
                                    })
                                    
                                    
                                    
                                    
                                    
                                    companion object
                                    }
