/*
 * Builds the Apollo schema descriptor for the Visitor object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class Visitor {
  companion object {
    val type: ObjectType = ObjectType.Builder("Visitor").build()
  }
}
