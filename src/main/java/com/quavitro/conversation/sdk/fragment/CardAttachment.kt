/*
 * Models a card attachment fragment with a nullable title, text, style, image and video, plus a
 * required list of actions. Image, Video and Action each pair an object's __typename with a
 * further fragment parsed from that same JSON object, so one object yields both values.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * actions is non-null, so a card with no actions needs an empty list.
 */
data class CardAttachment(
  val image: Image?,
  val optionalTitle: String?,
  val optionalText: String?,
  val style: String?,
  val video: Video?,
  val actions: List<Action>
) : Fragment.Data {
  override fun toString(): String =
      "CardAttachment(image=$image, optionalTitle=$optionalTitle, optionalText=$optionalText, style=$style, video=$video, actions=$actions)"

  data class Image(
    val __typename: String,
    val conversationMessageAttachmentImageLink: ConversationMessageAttachmentImageLink
  ) {
    override fun toString(): String =
        "Image(__typename=$__typename, conversationMessageAttachmentImageLink=$conversationMessageAttachmentImageLink)"
  }

  data class Video(
    val __typename: String,
    val videoAttachment: VideoAttachment
  ) {
    override fun toString(): String = "Video(__typename=$__typename, videoAttachment=$videoAttachment)"
  }

  data class Action(
    val __typename: String,
    val conversationMessageAttachmentAction: ConversationMessageAttachmentAction
  ) {
    override fun toString(): String =
        "Action(__typename=$__typename, conversationMessageAttachmentAction=$conversationMessageAttachmentAction)"
  }
}
