/*
 * Exposes one Apollo ObjectType descriptor for AuthenticationRequestedAttachment, a member of the
 * ConversationMessageAttachment union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class AuthenticationRequestedAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AuthenticationRequestedAttachment").build()
  }
}
