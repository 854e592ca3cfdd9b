/*
 * Builds the Apollo descriptor for the TargetingRuleTriggerPayload object type, without
 * interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class TargetingRuleTriggerPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("TargetingRuleTriggerPayload").build()
  }
}
