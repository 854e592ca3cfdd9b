/*
 * Describes IbbuManager to Apollo as an object type that implements the interface held in
 * User.type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class IbbuManager {
  companion object {
    val type: ObjectType = ObjectType.Builder("IbbuManager")
        .interfaces(listOf(User.type))
        .build()
  }
}
