/*
 * Builds the Apollo schema descriptor for the SDKVisitorConsent object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SDKVisitorConsent {
  companion object {
    val type: ObjectType = ObjectType.Builder("SDKVisitorConsent").build()
  }
}
