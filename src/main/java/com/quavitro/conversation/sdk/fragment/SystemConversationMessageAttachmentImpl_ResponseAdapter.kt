/*
 * Converts a system-attachment JSON object to a SystemConversationMessageAttachment and back.
 * fromJson first scans the object for __typename alone. For each of the three concrete attachment
 * types that matches that name, it rewinds the reader and hands the whole object to that type's
 * own adapter. toJson writes __typename and then the fields of whichever branch is set, flat into
 * the caller's object. Rewinding needs a reader that can restart the object, such as the buffered
 * one that SystemMessageImpl_ResponseAdapter sets up.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

// region: SystemConversationMessageAttachment
internal object SystemConversationMessageAttachmentImpl_ResponseAdapter {
   object SystemConversationMessageAttachment: Adapter<com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment> {
       /**
        * Only __typename is read in the first pass; the branch adapters read the remaining fields
        * after a rewind.
        */
       val typenameFields: List<String> = listOf("__typename")

      @Suppress("NAME_SHADOWING")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment {
         var typename: String? = null

         while(true) {
            when (reader.selectName(typenameFields)) {
               0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         // With no __typename the read fails here with IllegalStateException; a typename that
         // matches none of the three branches does not fail and leaves all three branches null.
         check(typename != null) {
           "__typename was not found"
         }

         // Each possible concrete type is parsed again from the start of the object
         val waitingTimeEstimatedSystemAttachment = if (possibleTypes("WaitingTimeEstimatedSystemAttachment").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // The typename scan has already consumed the object, so without rewinding the branch
            // adapter would find no fields left to read.
            reader.rewind()
            WaitingTimeEstimatedSystemAttachmentImpl_ResponseAdapter.WaitingTimeEstimatedSystemAttachment.fromJson(reader, customScalarAdapters)
         } else {
            null
         }
         // Each possibleTypes set here names a single distinct type, so for a typename of
         // WaitingTimeExceededSystemAttachment only this branch is read and the other two stay
         // null.
         val waitingTimeExceededSystemAttachment = if (possibleTypes("WaitingTimeExceededSystemAttachment").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            WaitingTimeExceededSystemAttachmentImpl_ResponseAdapter.WaitingTimeExceededSystemAttachment.fromJson(reader, customScalarAdapters)
         } else {
            null
         }
         val unsupportedSystemMessageAttachment = if (possibleTypes("UnsupportedSystemMessageAttachment").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            UnsupportedSystemMessageAttachmentImpl_ResponseAdapter.UnsupportedSystemMessageAttachment.fromJson(reader, customScalarAdapters)
         } else {
            null
         }

         return com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment(
             __typename = typename,
             waitingTimeEstimatedSystemAttachment = waitingTimeEstimatedSystemAttachment,
             waitingTimeExceededSystemAttachment = waitingTimeExceededSystemAttachment,
             unsupportedSystemMessageAttachment = unsupportedSystemMessageAttachment
         )
      }

      /**
       * Writes only names and values, with no object start or end, so the caller must already have
       * opened the object.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.SystemConversationMessageAttachment) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        value.waitingTimeEstimatedSystemAttachment?.let {
           writer.name("message")
           StringAdapter.toJson(writer, customScalarAdapters, it.message)
           writer.name("until")
           // until and estimation are written through their rawValue with writer.value rather than
           // through an adapter.
           writer.value(it.until.rawValue)
           writer.name("estimation")
           writer.value(it.estimation.rawValue)
        }

        value.waitingTimeExceededSystemAttachment?.let {
           writer.name("message")
           StringAdapter.toJson(writer, customScalarAdapters, it.message)
           writer.name("until")
           writer.value(it.until.rawValue)
        }

        // An unsupported attachment contributes only its nullable _unusedField, which is written
        // as JSON null when unset.
        value.unsupportedSystemMessageAttachment?.let {
           writer.name("_unusedField")
           NullableBooleanAdapter.toJson(writer, customScalarAdapters, it._unusedField)
        }
      }
    }
}
// endregion
