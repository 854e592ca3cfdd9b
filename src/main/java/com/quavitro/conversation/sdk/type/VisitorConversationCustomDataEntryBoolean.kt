/*
 * Builds the Apollo descriptor for VisitorConversationCustomDataEntryBoolean, one of
 * VisitorConversationCustomDataEntry's four union members.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorConversationCustomDataEntryBoolean {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorConversationCustomDataEntryBoolean").build()
  }
}
