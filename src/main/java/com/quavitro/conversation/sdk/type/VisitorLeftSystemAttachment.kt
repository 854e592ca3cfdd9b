/*
 * Declares the GraphQL object type descriptor for VisitorLeftSystemAttachment, built once.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorLeftSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorLeftSystemAttachment").build()
  }
}
