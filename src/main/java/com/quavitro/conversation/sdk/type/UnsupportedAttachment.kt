/*
 * Builds the Apollo schema descriptor for the UnsupportedAttachment object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class UnsupportedAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("UnsupportedAttachment").build()
  }
}
