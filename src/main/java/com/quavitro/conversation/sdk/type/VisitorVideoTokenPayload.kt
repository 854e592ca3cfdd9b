/*
 * Declares the GraphQL object type descriptor for VisitorVideoTokenPayload, built once.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorVideoTokenPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorVideoTokenPayload").build()
  }
}
