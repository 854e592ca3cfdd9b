/*
 * Builds the Apollo descriptor for SurveyMultiChoiceQuestionSystemAttachment, a
 * SystemConversationMessageAttachment union member.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SurveyMultiChoiceQuestionSystemAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("SurveyMultiChoiceQuestionSystemAttachment").build()
  }
}
