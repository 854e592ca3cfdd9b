/*
 * Turns partner DTOs, which arrive nullable, into domain models by passing each one to the mapper
 * for its type. Only the product-details mapper receives the DTO as it is, null included; every
 * other function here checks it with requireNotNull first.
 */
package com.webank.data.credit.mapper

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
import com.webank.data.credit.repository.CardInsuranceDetailsMapper
import com.webank.data.credit.repository.CreditPartnerInformationMapper
import com.webank.data.credit.repository.CustomerCreditInsuranceEligibilityMapper
import com.webank.data.credit.repository.InsuranceSynthesisMapper
import com.webank.data.credit.repository.PersonalLoanSynthesisMapper
import com.webank.data.credit.repository.ProductDetailsMapper
import com.webank.data.credit.repository.ProductsSynthesisMapper
import com.webank.data.credit.repository.RetrievePdfMapper
import com.webank.data.credit.repository.SubscribedInsuranceProductsMapper
import com.webank.data.credit.repository.SubscriptionConfirmationFinder
import com.webank.repo.credit.model.ProductCode

/*
 * Each partner response is turned into its domain model by its mapper object. The service may
 * answer with an empty body: requireNotNull then fails the call as an unreadable response.
 */

fun ProductsTypeDetailsDto?.mapToModel() = ProductDetailsMapper(this)

/**
 * requireNotNull throws IllegalArgumentException before the mapper is reached, so the mappers
 * below only ever receive a non-null value.
 */
fun ProductTypesDto?.mapToModel() = ProductsSynthesisMapper(requireNotNull(this))

fun CreditPartnerInformationDto?.mapToModel() = CreditPartnerInformationMapper(requireNotNull(this))

/**
 * The finder is built from the product code and the success flag and then invoked on the list. An
 * empty list is not null, so it passes the check and reaches the finder.
 */
fun List<SubscriptionConfirmationDto>?.mapToModel(productCode: ProductCode, isSuccessful: Boolean) =
    SubscriptionConfirmationFinder(productCode, isSuccessful)(requireNotNull(this))

/**
 * Only a null list fails; an empty list passes through to the mapper.
 */
fun List<SubscribedProductsDto>?.mapToModel() = SubscribedInsuranceProductsMapper(requireNotNull(this))

fun LoanSynthesisDto?.mapToModel() = PersonalLoanSynthesisMapper(requireNotNull(this))

fun InsuranceSynthesisDto?.mapToModel() = InsuranceSynthesisMapper(requireNotNull(this))

fun CustomerCreditInsuranceEligibilityDto?.mapToModel() =
    CustomerCreditInsuranceEligibilityMapper(requireNotNull(this))

/**
 * Same rule as above: the card-insurance DTO must be present or the call fails before mapping.
 */
fun CardInsuranceDetailsDto?.mapToModel() = CardInsuranceDetailsMapper(requireNotNull(this))

fun RemoteFileDocumentDto?.mapToModel() = RetrievePdfMapper(requireNotNull(this))
