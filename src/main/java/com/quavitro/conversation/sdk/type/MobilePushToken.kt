/*
 * Builds the Apollo schema descriptor for the MobilePushToken object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class MobilePushToken {
  companion object {
    val type: ObjectType = ObjectType.Builder("MobilePushToken").build()
  }
}
