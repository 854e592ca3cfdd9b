/*
 * Builds the Apollo descriptor for the VisitorAuthenticateAnonymouslyPayload object type, without
 * interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorAuthenticateAnonymouslyPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorAuthenticateAnonymouslyPayload").build()
  }
}
