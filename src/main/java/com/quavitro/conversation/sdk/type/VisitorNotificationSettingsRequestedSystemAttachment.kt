/*
 * Declares the GraphQL object type descriptor for
 * VisitorNotificationSettingsRequestedSystemAttachment, built once in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorNotificationSettingsRequestedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorNotificationSettingsRequestedSystemAttachment").build()
  }
}
