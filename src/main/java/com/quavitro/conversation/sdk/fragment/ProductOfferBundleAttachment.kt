/*
 * Holds a bundle of product offers, each pairing its __typename with a ProductOfferAttachment
 * fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductOfferBundleAttachment(
  val productOffers: List<ProductOffer>
) : Fragment.Data {
  data class ProductOffer(
    val __typename: String,
    val productOfferAttachment: ProductOfferAttachment
  )
}
