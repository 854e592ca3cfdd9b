package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class Professional {
  companion object {
    /**
     * Implements User. Building this reads User.type, which initializes that companion
     * first.
     */
    val type: ObjectType = ObjectType.Builder("Professional").interfaces(listOf(User.type)).build()
  }
}
