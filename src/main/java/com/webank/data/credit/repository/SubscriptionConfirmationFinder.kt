/*
 * Picks the one subscription confirmation screen that fits a product and outcome. The constructor
 * fixes the product code and success flag; invoking it maps every payload entry and returns the
 * first whose type matches.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toProductCode
import com.webank.data.credit.mapper.whatsNextType
import com.webank.data.credit.model.SubscriptionConfirmationDto
import com.webank.repo.credit.model.NextSteps
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscriptionConfirmation
import com.webank.repo.credit.model.WhatsNextType

/**
 * Mapper that converts the [SubscriptionConfirmationDto] into a [SubscriptionConfirmation]
 *
 */
class SubscriptionConfirmationFinder(
    private val productCode: ProductCode,
    private val isSuccessful: Boolean
) :
    (List<SubscriptionConfirmationDto>) -> SubscriptionConfirmation {

    /**
     * first throws NoSuchElementException when nothing matches, including when the list is empty.
     */
    override fun invoke(list: List<SubscriptionConfirmationDto>): SubscriptionConfirmation {
        // The target type comes from the constructor's product code and flag.
        val desiredWhatsNextType: WhatsNextType = whatsNextType(productCode, isSuccessful)
        // Every entry is fully mapped before the search, so each must convert without error even
        // when it does not match.
        return list.mapNotNull { subscriptionConfirmationDto ->
            with(subscriptionConfirmationDto) {
                // Entries whose id is null or does not convert are skipped. Inside let,
                // productCode is the entry's own code, not the constructor's.
                id?.toProductCode()?.let { productCode ->
                    SubscriptionConfirmation(
                        productCode = productCode,
                        title = title,
                        image = image,
                        type = whatsNextType(productCode, isSuccessful),
                        acknowledgment = acknowledgment,
                        description = description,
                        nextStepsTitle = nextStepsTitle,
                        nextSteps = nextSteps.map { NextSteps(it.id, it.icon, it.description) }
                    )
                }
            }
        }.first { it.type == desiredWhatsNextType }
    }
}
