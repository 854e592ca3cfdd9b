/*
 * Declares the GraphQL object type descriptor for
 * VisitorNotificationSettingsConfirmedSystemAttachment, built once in the companion.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorNotificationSettingsConfirmedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorNotificationSettingsConfirmedSystemAttachment").build()
  }
}
