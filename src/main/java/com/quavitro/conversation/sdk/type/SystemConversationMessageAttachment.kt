package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.UnionType

class SystemConversationMessageAttachment {
  companion object {
    /**
     * The member types of the system attachment union. A type left out of this list is not known
     * as a member. The member properties are named differently (type, objectType, or a
     * type-specific name), so each must be referenced by its own name. Reading unionType
     * initializes every referenced companion.
     */
    val unionType: UnionType = UnionType("SystemConversationMessageAttachment", EngagementRuleTriggeredSystemAttachment.engagementRuleTriggeredSystemAttachmentType,
        TransferredToUserSystemAttachment.objectType, TransferredToRoutingRuleSystemAttachment.objectType, VisitorBlockedSystemAttachment.objectType,
        VisitorLeftSystemAttachment.type, VisitorReturnedSystemAttachment.type, NavigationChangedSystemAttachment.objectType,
        SupervisorCommentSentSystemAttachment.objectType, AutomaticMessageSentSystemAttachment.automaticMessageSentSystemAttachmentType, ConversationClosedSystemAttachment.conversationClosedSystemAttachmentType,
        ConversationPushedSystemAttachment.conversationPushedSystemAttachmentType, ConversationSnoozedSystemAttachment.conversationSnoozedSystemAttachmentType,
        ConversationReleasedSystemAttachment.conversationReleasedSystemAttachmentType, VisitorNotificationSettingsRequestedSystemAttachment.type, VisitorNotificationSettingsSetSystemAttachment.type,
        VisitorNotificationSettingsConfirmedSystemAttachment.type, ResumeMessageSentSystemAttachment.objectType, SurveyMultiChoiceQuestionSystemAttachment.objectType,
        SurveyMessageSystemAttachment.objectType, SurveyQuestionSystemAttachment.objectType, OutboundMessageSentSystemAttachment.objectType,
        WaitingTimeEstimatedSystemAttachment.type, WaitingTimeExceededSystemAttachment.type, UnsupportedSystemMessageAttachment.objectType)
  }
}
