package com.quavitro.conversation.sdk.type

import com.adjust.sdk.a_2
import com.apollographql.apollo3.api.ObjectType

class EngagementRuleTriggeredSystemAttachment {
  companion object {
    /**
     * Not a member of the ConversationMessageAttachment union, unlike the non-system attachment
     * types.
     */
    val engagementRuleTriggeredSystemAttachmentType: ObjectType =
        a_2.j("EngagementRuleTriggeredSystemAttachment")
  }
}
