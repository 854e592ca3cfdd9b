package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Type descriptor only; the class itself has no fields.
 */
class VisitorLeftSystemAttachment {
  companion object {
    val type: ObjectType = a_2.j("VisitorLeftSystemAttachment")
  }
}
