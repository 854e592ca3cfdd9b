/*
 * Declares the GraphQL object type descriptor named VisitorConversationCustomDataEntryString,
 * built once in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorConversationCustomDataEntryString {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorConversationCustomDataEntryString").build()
  }
}
