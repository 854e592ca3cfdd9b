/*
 * Builds the Apollo schema descriptor for the TargetingRule object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class TargetingRule {
  companion object {
    val type: ObjectType = ObjectType.Builder("TargetingRule").build()
  }
}
