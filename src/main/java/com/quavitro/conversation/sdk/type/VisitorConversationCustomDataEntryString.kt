package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Only a companion-held type descriptor; instances carry no data.
 */
class VisitorConversationCustomDataEntryString {
  companion object {
    val type: ObjectType = a_2.j("VisitorConversationCustomDataEntryString")
  }
}
