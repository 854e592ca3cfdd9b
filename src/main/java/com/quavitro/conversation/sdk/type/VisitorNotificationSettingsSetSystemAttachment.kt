/*
 * Declares the GraphQL object type descriptor for VisitorNotificationSettingsSetSystemAttachment,
 * built once in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorNotificationSettingsSetSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorNotificationSettingsSetSystemAttachment").build()
  }
}
