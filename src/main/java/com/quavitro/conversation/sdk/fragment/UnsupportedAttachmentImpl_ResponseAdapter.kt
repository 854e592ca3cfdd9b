/*
 * Converts an UnsupportedAttachment to and from JSON through its only field, _unusedField, which
 * is read and written with NullableBooleanAdapter.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region: UnsupportedAttachment
internal object UnsupportedAttachmentImpl_ResponseAdapter {
   object UnsupportedAttachment: Adapter<com.quavitro.conversation.sdk.fragment.UnsupportedAttachment> {
       val unusedFields: List<String> = listOf("_unusedField")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.quavitro.conversation.sdk.fragment.UnsupportedAttachment {
         // Starts null and stays null if the field is absent, so unlike the required fields
         // elsewhere a missing value never fails the read.
         var unusedField: Boolean? = null

         while(true) {
            when (reader.selectName(unusedFields)) {
               0 -> unusedField = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         return com.quavitro.conversation.sdk.fragment.UnsupportedAttachment(
             _unusedField = unusedField
         )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.UnsupportedAttachment) {
         // The name is always written, and a null value comes out as JSON null.
         writer.name("_unusedField")
         NullableBooleanAdapter.toJson(writer, customScalarAdapters, value._unusedField)
      }
    }
}
// endregion
