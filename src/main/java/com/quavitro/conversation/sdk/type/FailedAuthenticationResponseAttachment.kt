/*
 * Exposes one Apollo ObjectType descriptor for FailedAuthenticationResponseAttachment, a
 * ConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class FailedAuthenticationResponseAttachment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("FailedAuthenticationResponseAttachment").build()
  }
}
