package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Only the companion type matters; the class has no members.
 */
class VisitorSessionToken {
  companion object {
    val type: ObjectType = a_2.j("VisitorSessionToken")
  }
}
