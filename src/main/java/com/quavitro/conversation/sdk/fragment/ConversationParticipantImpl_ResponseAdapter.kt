/*
 * Decodes and encodes a polymorphic GraphQL fragment whose concrete variant is chosen from its
 * __typename. fromJson first scans the current object for __typename. It then tests each candidate
 * type's condition against it, and on a match rewinds the reader and hands the whole object to
 * that type's own adapter. The reader must therefore support rewind, since each matching
 * sub-adapter reads the same object again from its start. The result keeps the typename plus one
 * nullable member per candidate type, and toJson writes the typename followed by something for
 * each member that is present.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class ConversationParticipantImpl_ResponseAdapter {
  object ConversationParticipant : Adapter<com.quavitro.conversation.sdk.fragment.ConversationParticipant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.ConversationParticipant {
      // Stays null unless the scan meets the __typename key; any selector result other than index
      // 0 ends the loop.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // A response without __typename cannot be routed to any variant, so check throws
      // IllegalStateException with this message instead of building an object.
      check(__typename_ != null) {
        "__typename was not found"
      }

      // The condition holds when __typename is in the possible-types set for Bot. rewind resets
      // the reader to the object's start, because the scan above already consumed __typename and
      // the sub-adapter needs every field. For example, a __typename of Expert fails this test,
      // leaves asBot null and is picked up by the Expert branch below.
      val asBot = if (possibleTypes("Bot").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()

        BotImpl_ResponseAdapter.Bot.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asExpert = if (possibleTypes("Expert").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()

        ExpertImpl_ResponseAdapter.Expert.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asIbbuManager = if (possibleTypes("IbbuManager").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()

        IbbuManagerImpl_ResponseAdapter.IbbuManager.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asProfessional = if (possibleTypes("Professional").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()

        ProfessionalImpl_ResponseAdapter.Professional.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asThirdPartyAccount = if (possibleTypes("ThirdPartyAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()

        ThirdPartyAccountImpl_ResponseAdapter.ThirdPartyAccount.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val asVisitor = if (possibleTypes("Visitor").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()

        VisitorImpl_ResponseAdapter.Visitor.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Members whose type condition failed stay null.
      return com.quavitro.conversation.sdk.fragment.ConversationParticipant(
        __typename = __typename_,
        bot = asBot,
        expert = asExpert,
        ibbuManager = asIbbuManager,
        professional = asProfessional,
        thirdPartyAccount = asThirdPartyAccount,
        visitor = asVisitor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.ConversationParticipant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // For present members only their typename is written, except the expert member below, which
      // delegates to its own adapter.
      value.bot?.let {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
      }

      value.expert?.let {
        ExpertImpl_ResponseAdapter.Expert.toJson(writer, customScalarAdapters, it)
      }

      value.ibbuManager?.let {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
      }

      value.professional?.let {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
      }

      value.thirdPartyAccount?.let {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
      }

      value.visitor?.let {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
      }
    }

    /**
     * A name's position in this list is the index selectName returns, so it must stay in step with
     * the when branches.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }
}
