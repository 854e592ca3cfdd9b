/*
 * Converts an UnsupportedSystemMessageAttachment to and from JSON.
 * SystemConversationMessageAttachmentImpl_ResponseAdapter calls fromJson after a rewind whenever
 * __typename is UnsupportedSystemMessageAttachment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region: UnsupportedSystemMessageAttachment
internal object UnsupportedSystemMessageAttachmentImpl_ResponseAdapter {
   object UnsupportedSystemMessageAttachment: Adapter<com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment> {
       val unusedFields: List<String> = listOf("_unusedField")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment {
         // An absent field and a JSON null both leave this null, and neither fails the read.
         var unusedField: Boolean? = null

         while(true) {
            when (reader.selectName(unusedFields)) {
               0 -> unusedField = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         return com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment(
             _unusedField = unusedField
         )
      }

      /**
       * The parent adapter's toJson writes _unusedField itself and does not call this method, so a
       * change to the field here must be matched there.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment) {
         writer.name("_unusedField")
         NullableBooleanAdapter.toJson(writer, customScalarAdapters, value._unusedField)
      }
    }
}
// endregion
