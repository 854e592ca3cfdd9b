/*
 * Builds the Apollo descriptor for VisitorConversationCustomDataEntryFloat, one of
 * VisitorConversationCustomDataEntry's four union members.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorConversationCustomDataEntryFloat {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorConversationCustomDataEntryFloat").build()
  }
}
