/*
 * Builds the Apollo descriptor for SurveyMessageSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SurveyMessageSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("SurveyMessageSystemAttachment").build()
  }
}
