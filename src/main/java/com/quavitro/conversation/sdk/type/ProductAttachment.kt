/*
 * Builds the Apollo schema descriptor for the ProductAttachment object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ProductAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAttachment").build()
  }
}
