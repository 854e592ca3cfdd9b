/*
 * Builds the Apollo descriptor for the VisitorAuthenticateFromCustomerUserIdPayload object type,
 * without interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class VisitorAuthenticateFromCustomerUserIdPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitorAuthenticateFromCustomerUserIdPayload").build()
  }
}
