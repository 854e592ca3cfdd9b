/*
 * Turns a product-types payload into domain product summaries. It keeps only the entries that
 * carry both a product id and a category the mapper can convert.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toProductCategory
import com.webank.data.credit.mapper.toProductCode
import com.webank.data.credit.model.ProductTypesDto
import com.webank.repo.credit.model.ProductSynthesis

/**
 * Mapper that converts the [ProductTypesDto] into a list of [ProductSynthesis]
 *
 */
object ProductsSynthesisMapper : (ProductTypesDto) -> List<ProductSynthesis> {

    /**
     * mapNotNull drops any product whose productId is null, or whose category is null or converts
     * to null. The return@let null inside the constructor arguments ends the let early, so that
     * product is skipped. For example, two entries where one lacks a category yield one
     * ProductSynthesis, and the order of the rest is kept.
     */
    override fun invoke(dto: ProductTypesDto): List<ProductSynthesis> =
        dto.productsType.mapNotNull { productDto ->
            productDto.productId?.let { productCodeDto ->
                ProductSynthesis(
                    description = productDto.description,
                    image = productDto.image,
                    productCode = productCodeDto.toProductCode(),
                    title = productDto.title,
                    category = productDto.category?.toProductCategory() ?: return@let null
                )
            }
        }
}
