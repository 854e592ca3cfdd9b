/*
 * Describes which GraphQL fields a card attachment requests: an optional image, title, text, style
 * and video, plus a required list of actions. Each nested object selects __typename and then
 * applies another selections object under a type condition, so parsing can choose the branch from
 * the returned type name.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentAction
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentImageLink
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.VideoAttachment

object CardAttachmentSelections {
  private val __imageLink = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ConversationMessageAttachmentImageLink",
      possibleTypes = listOf("ConversationMessageAttachmentImageLink")
    ).selections(ConversationMessageAttachmentImageLinkSelections.selections).build()
  )

  /**
   * Action elements match ConversationMessageAttachmentAction, whose possible types here are the
   * link and select actions. ConversationMessageAttachmentActionSelections then branches on each
   * of them.
   */
  private val __actions = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ConversationMessageAttachmentAction",
      possibleTypes = listOf("ConversationMessageAttachmentLinkAction",
          "ConversationMessageAttachmentSelectAction")
    ).selections(ConversationMessageAttachmentActionSelections.selections).build()
  )

  /**
   * This follows the same pattern as the image branch and delegates to VideoAttachmentSelections.
   */
  private val __video = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoAttachment",
      possibleTypes = listOf("VideoAttachment")
    ).selections(VideoAttachmentSelections.selections).build()
  )

  /**
   * actions is a non-null list of non-null items, so the field and every element must be present.
   * image and video may be null.
   */
  private val __root = listOf(
    CompiledField.Builder("image",
        ConversationMessageAttachmentImageLink.type)
        .selections(__imageLink).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("text", GraphQLString.type).build(),
    CompiledField.Builder("style", GraphQLString.type).build(),
    CompiledField.Builder("video", VideoAttachment.type).selections(__video).build(),
    CompiledField.Builder("actions",
        ConversationMessageAttachmentAction.type.notNull().list().notNull()).selections(__actions)
        .build()
  )

  val selections: List<CompiledSelection>
    get() = __root
}
