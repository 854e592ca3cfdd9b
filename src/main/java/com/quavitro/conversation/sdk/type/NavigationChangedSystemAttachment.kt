/*
 * Builds the Apollo descriptor for the NavigationChangedSystemAttachment object type, without
 * interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class NavigationChangedSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("NavigationChangedSystemAttachment").build()
  }
}
