/*
 * Builds the Apollo descriptor for the VisitorConversationCustomData object type, without
 * interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorConversationCustomData {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorConversationCustomData").build()
  }
}
