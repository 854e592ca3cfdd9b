package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Exists solely to expose its schema object type descriptor.
 */
class VisitorNotificationSettingsConfirmedSystemAttachment {
  companion object {
    val type: ObjectType = a_2.j("VisitorNotificationSettingsConfirmedSystemAttachment")
  }
}
