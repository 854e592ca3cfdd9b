/*
 * Parses and writes card attachment fragments as JSON. The CardAttachment adapter reads the six
 * listed fields in whatever order they arrive, and hands image, video and actions to the nested
 * Image, Video and Action adapters. Each of those reads __typename, rewinds to the start of the
 * same object and lets a second fragment adapter parse it again. Writing runs the other way: each
 * nested adapter emits __typename and then the fragment's fields into the same object, so the two
 * halves share one JSON object instead of nesting. The obj(true) wrappers buffer every nested
 * object, and the rewind relies on that buffering.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.type.URL

object CardAttachmentImpl_ResponseAdapter {
  object CardAttachment : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment> {
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "image",
      "optionalTitle",
      "optionalText",
      "style",
      "video",
      "actions"
    )

    /**
     * Every field starts null, and the loop fills whichever names appear. It ends at the first
     * result that is not one of the listed indexes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment {
      var image: com.quavitro.conversation.sdk.fragment.CardAttachment.Image? = null
      var optionalTitle: String? = null
      var optionalText: String? = null
      var style: String? = null
      var video: com.quavitro.conversation.sdk.fragment.CardAttachment.Video? = null
      var actions: List<com.quavitro.conversation.sdk.fragment.CardAttachment.Action>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null yields null through nullable(), while an object is buffered and handed to
          // the Image adapter.
          0 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> optionalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> optionalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each array element goes through the Action adapter, and the array's order is kept.
          5 -> actions = Action.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only actions is checked here: if "actions" never appeared, the !! throws, while any other
      // missing field stays null.
      return com.quavitro.conversation.sdk.fragment.CardAttachment(
        image = image,
        optionalTitle = optionalTitle,
        optionalText = optionalText,
        style = style,
        video = video,
        actions = actions!!
      )
    }

    /**
     * Writes all six names in list order, including null values, through the same adapter chains
     * that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment) {
      writer.name("image")
      Image.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.image)

      writer.name("optionalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalTitle)

      writer.name("optionalText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalText)

      writer.name("style")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)

      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)

      writer.name("actions")
      Action.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  /**
   * Parses an image object in two passes over the same JSON: first for __typename, then, after a
   * rewind, for the image link fragment.
   */
  object Image : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without the rewind, the link adapter would start after the fields the loop already
      // consumed and would miss them.
      reader.rewind()
      val conversationMessageAttachmentImageLink =
          ConversationMessageAttachmentImageLinkImpl_ResponseAdapter.ConversationMessageAttachmentImageLink.fromJson(reader,
          customScalarAdapters)

      // Throws if the object had no "__typename" field.
      return com.quavitro.conversation.sdk.fragment.CardAttachment.Image(
        __typename = __typename!!,
        conversationMessageAttachmentImageLink =
            conversationMessageAttachmentImageLink
      )
    }

    /**
     * No field name is written before the link fragment, so its fields land beside __typename in
     * the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ConversationMessageAttachmentImageLinkImpl_ResponseAdapter.ConversationMessageAttachmentImageLink.toJson(writer,
          customScalarAdapters, value.conversationMessageAttachmentImageLink)
    }
  }

  /**
   * Reads a video object the same way Image does, pairing __typename with the video attachment
   * fragment parsed after a rewind.
   */
  object Video : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val videoAttachment =
          VideoAttachmentImpl_ResponseAdapter.VideoAttachment.fromJson(reader, customScalarAdapters)

      return com.quavitro.conversation.sdk.fragment.CardAttachment.Video(
        __typename = __typename!!,
        videoAttachment = videoAttachment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Video attachment fields are written inline
      val videoAttachment = value.videoAttachment
      writer.name("url")
      // The url is written as an Any value through the adapter that customScalarAdapters registers
      // for the URL scalar type.
      customScalarAdapters.responseAdapterFor<Any>(URL.type).toJson(writer, customScalarAdapters, videoAttachment.url)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, videoAttachment.description)
    }
  }

  /**
   * Reads one element of the actions array, pairing its __typename with the action fragment parsed
   * after rewinding the same object.
   */
  object Action : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment.Action> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment.Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val conversationMessageAttachmentAction =
          ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.fromJson(reader,
          customScalarAdapters)

      return com.quavitro.conversation.sdk.fragment.CardAttachment.Action(
        __typename = __typename!!,
        conversationMessageAttachmentAction = conversationMessageAttachmentAction
      )
    }

    /**
     * As in Image, the action fragment's fields are written into the same object, after
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment.Action) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.toJson(writer,
          customScalarAdapters, value.conversationMessageAttachmentAction)
    }
  }
}
