/*
 * Declares SystemConversationMessageAttachment as a GraphQL union whose possible types are the 24
 * system attachment object types passed after its name, so a value of this union resolves to
 * exactly one of them.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.UnionType

class SystemConversationMessageAttachment {
  companion object {
    /**
     * Each X.type read here initializes X's companion before the union is built, so every member
     * descriptor exists by then; a new system attachment type must be added to this argument list
     * or it is not a possible type of the union.
     */
    val type: UnionType = UnionType("SystemConversationMessageAttachment", EngagementRuleTriggeredSystemAttachment.type,
        TransferredToUserSystemAttachment.type, TransferredToRoutingRuleSystemAttachment.type, VisitorBlockedSystemAttachment.type,
        VisitorLeftSystemAttachment.type, VisitorReturnedSystemAttachment.type, NavigationChangedSystemAttachment.type,
        SupervisorCommentSentSystemAttachment.type, AutomaticMessageSentSystemAttachment.type, ConversationClosedSystemAttachment.type,
        ConversationPushedSystemAttachment.type, ConversationSnoozedSystemAttachment.type,
        ConversationReleasedSystemAttachment.type, VisitorNotificationSettingsRequestedSystemAttachment.type, VisitorNotificationSettingsSetSystemAttachment.type,
        VisitorNotificationSettingsConfirmedSystemAttachment.type, ResumeMessageSentSystemAttachment.type, SurveyMultiChoiceQuestionSystemAttachment.type,
        SurveyMessageSystemAttachment.type, SurveyQuestionSystemAttachment.type, OutboundMessageSentSystemAttachment.type,
        WaitingTimeEstimatedSystemAttachment.type, WaitingTimeExceededSystemAttachment.type, UnsupportedSystemMessageAttachment.type)
  }
}
