/*
 * Describes ConversationMessage to Apollo as an InterfaceType rather than as an object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.InterfaceType

class ConversationMessage {
  companion object {
    val type: InterfaceType =
        InterfaceType.Builder("ConversationMessage").build()
  }
}
