/*
 * Describes the fields read for a system message: a non-null UUID id, a non-null creation time and
 * a non-null list of attachments. Attachments use the same two-step matching as participant
 * messages. The outer fragment first checks the entry against the system attachment type names,
 * and SystemConversationMessageAttachmentSelections then picks the fragment for its exact type.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.DateTime
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.SystemConversationMessageAttachment
import com.quavitro.conversation.sdk.type.UUID

object SystemMessageSelections {
  /**
   * attachments may be empty but is never null and never holds null entries. For example, an entry
   * with __typename "WaitingTimeEstimatedSystemAttachment" passes the outer fragment and reads
   * WaitingTimeEstimatedSystemAttachmentSelections.selections. An entry with
   * "ConversationClosedSystemAttachment" passes the outer fragment but matches no inner fragment,
   * so only __typename is read. A type name absent from the outer list likewise reads only
   * __typename.
   */
  @JvmField
  val systemMessageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "systemMessageId", type = UUID.type.notNull()).build(),
    CompiledField.Builder(name = "createdAt", type = DateTime.type.notNull()).build(),
    CompiledField.Builder(
      name = "attachments", type =
      SystemConversationMessageAttachment.type.notNull().list().notNull()
    ).selections(
      listOf(
        CompiledField.Builder(
          name = "__typename", type =
          GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "SystemConversationMessageAttachment",
          possibleTypes = listOf(
            "EngagementRuleTriggeredSystemAttachment",
            "TransferredToUserSystemAttachment", "TransferredToRoutingRuleSystemAttachment",
            "VisitorBlockedSystemAttachment", "VisitorLeftSystemAttachment",
            "VisitorReturnedSystemAttachment", "NavigationChangedSystemAttachment",
            "SupervisorCommentSentSystemAttachment", "AutomaticMessageSentSystemAttachment",
            "ConversationClosedSystemAttachment", "ConversationPushedSystemAttachment",
            "ConversationSnoozedSystemAttachment", "ConversationReleasedSystemAttachment",
            "VisitorNotificationSettingsRequestedSystemAttachment",
            "VisitorNotificationSettingsSetSystemAttachment",
            "VisitorNotificationSettingsConfirmedSystemAttachment", "ResumeMessageSentSystemAttachment",
            "SurveyMultiChoiceQuestionSystemAttachment",
            "SurveyMessageSystemAttachment", "SurveyQuestionSystemAttachment",
            "OutboundMessageSentSystemAttachment", "WaitingTimeEstimatedSystemAttachment",
            "WaitingTimeExceededSystemAttachment", "UnsupportedSystemMessageAttachment"
          )
        ).selections(SystemConversationMessageAttachmentSelections.systemConversationMessageAttachmentFragments).build()
      )
    ).build()
  )
}
