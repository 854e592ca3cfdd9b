/*
 * Builds the Apollo schema descriptor for the ProductOfferAttachment object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ProductOfferAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductOfferAttachment").build()
  }
}
