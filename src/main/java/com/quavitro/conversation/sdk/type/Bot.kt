/*
 * Describes the Bot object type to Apollo and declares that it implements the interface held in
 * User.type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class Bot {
  companion object {
    val type: ObjectType = ObjectType.Builder("Bot")
        .interfaces(listOf(User.type))
        .build()
  }
}
