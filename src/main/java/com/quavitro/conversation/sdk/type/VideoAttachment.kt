/*
 * Builds the Apollo schema descriptor for the VideoAttachment object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VideoAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoAttachment").build()
  }
}
