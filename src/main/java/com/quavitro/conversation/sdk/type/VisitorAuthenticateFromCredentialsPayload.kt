/*
 * Builds the Apollo descriptor for the VisitorAuthenticateFromCredentialsPayload object type,
 * without interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorAuthenticateFromCredentialsPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorAuthenticateFromCredentialsPayload").build()
  }
}
