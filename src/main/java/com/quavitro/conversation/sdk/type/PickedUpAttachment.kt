/*
 * Builds the Apollo schema descriptor for the PickedUpAttachment object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class PickedUpAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PickedUpAttachment").build()
  }
}
