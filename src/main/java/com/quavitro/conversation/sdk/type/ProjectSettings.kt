/*
 * Builds the Apollo schema descriptor for the ProjectSettings object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class ProjectSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectSettings").build()
  }
}
