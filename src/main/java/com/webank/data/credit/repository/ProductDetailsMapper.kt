/*
 * Builds the Product model from a nullable product-details DTO, such as the one getProductDetails
 * returns. It rebuilds the product info, the detail sections and the subscription call-to-action.
 * A null DTO yields null. So does a product id or category that is missing or that its conversion
 * turns into null, in which case no partial product is returned. Nested sections are built inside
 * `with` blocks, so unqualified names there refer to fields of the current nested DTO. Lists keep
 * their order.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toDocuments
import com.webank.data.credit.mapper.toProductCategory
import com.webank.data.credit.mapper.toProductCode
import com.webank.data.credit.model.ProductsTypeDetailsDto
import com.webank.repo.credit.model.Advantage
import com.webank.repo.credit.model.Advantages
import com.webank.repo.credit.model.HowToSubscribe
import com.webank.repo.credit.model.HowToSubscribeSteps
import com.webank.repo.credit.model.LegalTerms
import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductDetails
import com.webank.repo.credit.model.ProductFaq
import com.webank.repo.credit.model.ProductInfo
import com.webank.repo.credit.model.ProductQuestion
import com.webank.repo.credit.model.Provider
import com.webank.repo.credit.model.SubscriptionInitiation

internal object ProductDetailsMapper : (ProductsTypeDetailsDto?) -> Product? {

    override fun invoke(dto: ProductsTypeDetailsDto?): Product? = dto?.let {
        // Because `let` is inline, this `return null` exits invoke itself. The code and category
        // are therefore resolved before any part of the Product is built.
        val productInfoCode = it.productInfo.id?.toProductCode() ?: return null
        // The category is checked only after the code, so when both are absent the code check is
        // the one that ends the mapping.
        val category = it.productInfo.category?.toProductCategory() ?: return null

        Product(
            productInfo = with(it.productInfo) {
                // The already-converted category and code are used here instead of the raw DTO
                // values, and the provider is copied field by field.
                ProductInfo(
                    category = category,
                    name = name,
                    image = image,
                    code = productInfoCode,
                    provider = Provider(
                        providerName = provider.providerName,
                        providerLogo = provider.providerLogo,
                        providerDescription = provider.providerDescription
                    )
                )
            },
            productDetails = with(it.productDetails) {
                // Inside this `with`, names such as disclaimer, advantages and faq refer to the
                // DTO's productDetails. Documents are optional here: a null list stays null
                // through the safe call instead of being converted.
                ProductDetails(
                    disclaimer = disclaimer,
                    advantages = with(advantages) {
                        Advantages(
                            advantageTitle = this.advantageTitle,
                            advantageDetails = this.advantageDetails,
                            advantageList = advantageList.map { advantageDto ->
                                Advantage(
                                    id = advantageDto.id,
                                    icon = advantageDto.icon,
                                    description = advantageDto.description
                                )
                            }
                        )
                    },
                    howToSubscribe = with(howToSubscribe) {
                        // Each step's DTO `icon` goes into the model's `image` field. The other
                        // step fields keep their names.
                        HowToSubscribe(
                            howToSubscribeTitle = howToSubscribeTitle,
                            howToSubscribeImage = howToSubscribeImage,
                            howToSubscribeSteps = howToSubscribeSteps.map { howToSubscribeStepDto ->
                                HowToSubscribeSteps(
                                    id = howToSubscribeStepDto.id,
                                    title = howToSubscribeStepDto.title,
                                    image = howToSubscribeStepDto.icon,
                                    description = howToSubscribeStepDto.description,
                                    notice = howToSubscribeStepDto.notice
                                )
                            }
                        )
                    },
                    productFaq = with(faq) {
                        // Each raw question id is wrapped in ProductQuestion.Id, so the model
                        // carries a typed id instead of the DTO value.
                        ProductFaq(
                            faqTitle = faqTitle,
                            faqDetails = faqDetails,
                            questions = questions.map { questionDto ->
                                ProductQuestion(
                                    id = ProductQuestion.Id(questionDto.id),
                                    title = questionDto.title,
                                    response = questionDto.response
                                )
                            }
                        )
                    },
                    legalTerms = with(legalTerms) {
                        LegalTerms(
                            title = this.title,
                            description = this.description,
                            subTitle = this.subTitle
                        )
                    },
                    documents = this.documents?.toDocuments()
                )
            },
            subscriptionInitiation = with(it.fab) {
                // The DTO's `fab` section becomes subscriptionInitiation, and its buttonTitle is
                // renamed actionTitle.
                SubscriptionInitiation(
                    title = title,
                    subTitle = subTitle,
                    actionTitle = buttonTitle
                )
            }
        )
    }
}
