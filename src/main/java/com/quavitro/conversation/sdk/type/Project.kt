/*
 * Builds the Apollo schema descriptor for the Project object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class Project {
  companion object {
    val type: ObjectType = ObjectType.Builder("Project").build()
  }
}
