/*
 * Builds the Apollo descriptor for SurveyQuestionSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SurveyQuestionSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("SurveyQuestionSystemAttachment").build()
  }
}
