/*
 * Builds the Apollo descriptor for VisitorConversationCustomDataEntryInt, one of
 * VisitorConversationCustomDataEntry's four union members.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorConversationCustomDataEntryInt {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorConversationCustomDataEntryInt").build()
  }
}
