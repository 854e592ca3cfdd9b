package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Only the companion-held type descriptor; no instance data.
 */
class WaitingTimeExceededSystemAttachment {
  companion object {
    val type: ObjectType = a_2.j("WaitingTimeExceededSystemAttachment")
  }
}
