/*
 * Declares a union whose four possible types hold one custom data entry each: string, int, float
 * or boolean; reading their .type values initializes them first.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.UnionType

class VisitorConversationCustomDataEntry {
  companion object {
    val type: UnionType = UnionType("VisitorConversationCustomDataEntry", VisitorConversationCustomDataEntryString.type,
        VisitorConversationCustomDataEntryInt.type, VisitorConversationCustomDataEntryFloat.type,
        VisitorConversationCustomDataEntryBoolean.type)
  }
}
