package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * No instance state; only the companion type is used.
 */
class VisitorNotificationSettingsRequestedSystemAttachment {
  companion object {
    val type: ObjectType = a_2.j("VisitorNotificationSettingsRequestedSystemAttachment")
  }
}
