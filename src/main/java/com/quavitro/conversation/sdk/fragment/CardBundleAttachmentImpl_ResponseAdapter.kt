/*
 * Converts card bundle fragments to and from JSON. The bundle adapter reads the title, the action
 * type and the cards, and hands each card to the Card adapter. The Card adapter reads __typename,
 * rewinds, and passes the same object to the card attachment adapter, so every card is parsed by
 * the code that handles standalone card attachments.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType

object CardBundleAttachmentImpl_ResponseAdapter {
  object CardBundleAttachment : Adapter<com.quavitro.conversation.sdk.fragment.CardBundleAttachment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "optionalTitle",
      "actionType",
      "cards"
    )

    /**
     * actionType and cards must both appear in the JSON, because a missing one makes its !! throw
     * when the result is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardBundleAttachment {
      var optionalTitle: String? = null
      var actionType: CardBundleAttachmentActionType? = null
      var cards: List<com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> optionalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            // The raw string is read without an adapter and compared with the rawValue of every
            // constant in declaration order.
            val __typename = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            actionType = CardBundleAttachmentActionType.values().find { it.rawValue == __typename
                } ?: CardBundleAttachmentActionType.UNKNOWN__
          }
          // The cards array is buffered per element so that the Card adapter can rewind within
          // each one.
          2 -> cards = Card.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.quavitro.conversation.sdk.fragment.CardBundleAttachment(
        optionalTitle = optionalTitle,
        actionType = actionType!!,
        cards = cards!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardBundleAttachment) {
      writer.name("optionalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalTitle)

      writer.name("actionType")
      // The enum is written as its rawValue string, the same form that fromJson matches against.
      writer.value(value.actionType.rawValue)

      writer.name("cards")
      Card.obj(true).list().toJson(writer, customScalarAdapters, value.cards)
    }
  }

  /**
   * Reads one card from the cards array in two passes: first its __typename, then, after a rewind,
   * the whole card attachment.
   */
  object Card : Adapter<com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind puts the reader back at the card's first field, so CardAttachment sees every
      // field, including any the loop has already passed.
      reader.rewind()
      val cardAttachment = CardAttachmentImpl_ResponseAdapter.CardAttachment.fromJson(reader,
          customScalarAdapters)

      return com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card(
        __typename = __typename!!,
        cardAttachment = cardAttachment
      )
    }

    /**
     * The card attachment's fields follow __typename directly in the same JSON object, mirroring
     * how fromJson reads both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CardAttachmentImpl_ResponseAdapter.CardAttachment.toJson(writer, customScalarAdapters,
          value.cardAttachment)
    }
  }
}
