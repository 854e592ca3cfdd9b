package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Marker holder: just the companion type, no fields or behaviour.
 */
class VisitorNotificationSettingsSetSystemAttachment {
  companion object {
    val type: ObjectType = a_2.j("VisitorNotificationSettingsSetSystemAttachment")
  }
}
