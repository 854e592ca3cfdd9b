/*
 * Maps concrete system message attachment types to their field lists. SystemMessageSelections
 * applies this list to each entry of a system message's attachments. After __typename, each
 * fragment names one type as its condition and its only possible type.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object SystemConversationMessageAttachmentSelections {
  /**
   * Only three of the twenty-four types admitted by the outer fragment in SystemMessageSelections
   * have a fragment here. An entry such as VisitorLeftSystemAttachment reads just __typename.
   */
  @JvmField
  val systemConversationMessageAttachmentFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "WaitingTimeEstimatedSystemAttachment",
      possibleTypes = listOf("WaitingTimeEstimatedSystemAttachment")
    ).selections(WaitingTimeEstimatedSystemAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "WaitingTimeExceededSystemAttachment",
      possibleTypes = listOf("WaitingTimeExceededSystemAttachment")
    ).selections(WaitingTimeExceededSystemAttachmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "UnsupportedSystemMessageAttachment",
      possibleTypes = listOf("UnsupportedSystemMessageAttachment")
    ).selections(UnsupportedSystemMessageAttachmentSelections.selections).build()
  )
}
