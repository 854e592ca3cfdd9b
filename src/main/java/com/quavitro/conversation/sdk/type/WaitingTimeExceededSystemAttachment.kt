/*
 * Declares the GraphQL object type descriptor for WaitingTimeExceededSystemAttachment, built once
 * in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class WaitingTimeExceededSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("WaitingTimeExceededSystemAttachment").build()
  }
}
