/*
 * Declares the GraphQL object type descriptor for VisitorSessionToken, built once.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorSessionToken {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorSessionToken").build()
  }
}
