/*
 * Bundles a product's info, its details and its subscription initiation data into one value.
 */
package com.webank.repo.credit.model

data class Product(
    val productInfo: ProductInfo,
    val productDetails: ProductDetails,
    val subscriptionInitiation: SubscriptionInitiation,
)
