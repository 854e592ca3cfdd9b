/*
 * Builds the Apollo descriptor for SuccessfulAuthenticationResponseAttachment, an object type
 * without interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SuccessfulAuthenticationResponseAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("SuccessfulAuthenticationResponseAttachment").build()
  }
}
