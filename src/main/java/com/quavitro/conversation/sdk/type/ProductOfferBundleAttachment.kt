/*
 * Builds the Apollo descriptor for the ProductOfferBundleAttachment object type, without
 * interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ProductOfferBundleAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductOfferBundleAttachment").build()
  }
}
