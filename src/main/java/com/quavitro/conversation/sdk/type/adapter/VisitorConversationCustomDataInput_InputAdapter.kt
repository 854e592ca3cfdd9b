/*
 * Serializes VisitorConversationCustomDataInput into GraphQL request variables and never reads it,
 * since an input type only travels from client to server. The key is always written. Each of the
 * four typed values is written only when its Optional is Present, so a caller can send just the
 * value that applies.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import app.apollo.InputPositionErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput

public object VisitorConversationCustomDataInput_InputAdapter : Adapter<VisitorConversationCustomDataInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorConversationCustomDataInput {
        throw InputPositionErrors.inputInOutputError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorConversationCustomDataInput) {
    // Names are written with no beginObject here, so the caller opens and closes the enclosing
    // JSON object.
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
        val optional_intValue = value.intValue
        // Absent leaves the key out, while Present(null) writes an explicit null through the
        // nullable adapter. For example, Present(5) gives "intValue": 5, and Absent gives nothing.
        if(optional_intValue is com.apollographql.apollo3.api.Optional.Present) {
            writer.name("intValue")
            NullableIntAdapter.present()
          .toJson(writer, customScalarAdapters, optional_intValue)
        }

        val optional_floatValue = value.floatValue
        // The same Present check repeats for floatValue, booleanValue and stringValue, each using
        // the adapter for its own type.
        if(optional_floatValue is com.apollographql.apollo3.api.Optional.Present) {
            writer.name("floatValue")
            NullableDoubleAdapter.present()
          .toJson(writer, customScalarAdapters, optional_floatValue)
        }

        val optional_booleanValue = value.booleanValue
        if(optional_booleanValue is com.apollographql.apollo3.api.Optional.Present) {
            writer.name("booleanValue")
            NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, optional_booleanValue)
        }

        val optional_stringValue = value.stringValue
        if(optional_stringValue is com.apollographql.apollo3.api.Optional.Present) {
            writer.name("stringValue")
            NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, optional_stringValue)
        }

    }
}
