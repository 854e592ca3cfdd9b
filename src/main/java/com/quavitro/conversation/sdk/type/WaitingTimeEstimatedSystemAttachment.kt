/*
 * Declares the GraphQL object type descriptor for WaitingTimeEstimatedSystemAttachment, built once
 * in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class WaitingTimeEstimatedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("WaitingTimeEstimatedSystemAttachment").build()
  }
}
