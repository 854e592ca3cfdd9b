/*
 * Converts subscribed-loan payloads into domain subscribed products, keeping only those that
 * convert.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toSubscribedProduct
import com.webank.data.credit.model.SubscribedProductsDto
import com.webank.repo.credit.model.SubscribedProduct

/**
 * Mapper that converts the [SubscribedProductsDto] into a list of [SubscribedProduct]
 *
 */
object SubscribedLoanProductsMapper : (List<SubscribedProductsDto>) -> List<SubscribedProduct> {

    /**
     * mapNotNull drops entries that convert to null. An empty list maps to an empty list, and
     * surviving entries keep their input order.
     */
    override fun invoke(products: List<SubscribedProductsDto>): List<SubscribedProduct> =
        products.mapNotNull { it.toSubscribedProduct() }
}
