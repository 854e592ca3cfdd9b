/*
 * Declares the GraphQL object type descriptor for VisitorReturnedSystemAttachment, built once.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorReturnedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorReturnedSystemAttachment").build()
  }
}
