/*
 * Holds a product attachment's fields: productUrl is typed Any, and promotionPriceText is the only
 * field that may be null.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductAttachment(
  val title: String,
  val productUrl: Any,
  val isAvailable: Boolean,
  val imageUrl: String,
  val priceText: String,
  val promotionPriceText: String?
) : Fragment.Data
