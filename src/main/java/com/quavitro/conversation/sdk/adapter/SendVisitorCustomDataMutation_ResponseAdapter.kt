/*
 * Converts the JSON response of the visitor custom data mutation into
 * SendVisitorCustomDataMutation models and back. Data reads the single nullable root field and
 * hands it to VisitorConversationCustomDataSet. That adapter reads two UUIDs through the
 * registered custom scalar adapter and a list of CustomDatum. CustomDatum finds __typename first,
 * then rewinds the reader once for each matching type condition so the Int, String, Float or
 * Boolean entry adapter can read key and the typed value from the same object. Writing walks the
 * same tree, and each entry adapter writes its fields flat into the object CustomDatum already
 * opened.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import java.util.UUID

object SendVisitorCustomDataMutation_ResponseAdapter {
  /**
   * Reads the response root. An absent or null visitorConversationCustomDataSet leaves the
   * property null instead of failing.
   */
  object Data : Adapter<SendVisitorCustomDataMutation.Data> {
    /**
     * Each index here matches a branch of the when in fromJson, so reordering this list without
     * the branches would route values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("visitorConversationCustomDataSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendVisitorCustomDataMutation.Data {
      var visitorConversationCustomDataSet: SendVisitorCustomDataMutation.VisitorConversationCustomDataSet? = null

      // Each selectName call yields the index of the next listed field, and any result other than
      // a listed index breaks out of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested value as its own JSON object without buffering it, and
          // nullable() accepts a JSON null.
          0 -> visitorConversationCustomDataSet =
              VisitorConversationCustomDataSet.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendVisitorCustomDataMutation.Data(
        visitorConversationCustomDataSet = visitorConversationCustomDataSet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation.Data,
    ) {
      // The field name is written even when the value is null, and nullable() then emits a JSON
      // null.
      writer.name("visitorConversationCustomDataSet")
      VisitorConversationCustomDataSet.obj(false).nullable().toJson(writer, adapters, value.visitorConversationCustomDataSet)
    }
  }

  /**
   * Unlike the root field, id, conversationId and customData are all required here and none may be
   * missing.
   */
  object VisitorConversationCustomDataSet : Adapter<SendVisitorCustomDataMutation.VisitorConversationCustomDataSet> {
    val RESPONSE_NAMES: List<String> = listOf("id", "conversationId", "customData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.VisitorConversationCustomDataSet {
      var id: UUID? = null
      var conversationId: UUID? = null
      var customData: List<SendVisitorCustomDataMutation.CustomDatum>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The UUID scalar is decoded by the adapter registered in customScalarAdapters for the
          // schema's UUID type, which yields a java.util.UUID.
          0 -> id = customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          1 -> conversationId = customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          // obj(true) buffers each entry object, which CustomDatum.fromJson needs because it calls
          // reader.rewind(). list() reads the JSON array in order.
          2 -> customData = CustomDatum.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks turn a missing required field into a NullPointerException. For example, a
      // payload with id and customData but no conversationId fails here.
      return SendVisitorCustomDataMutation.VisitorConversationCustomDataSet(
        id = id!!,
        conversationId = conversationId!!,
        customData = customData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation.VisitorConversationCustomDataSet,
    ) {
      writer.name("id")
      adapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, adapters, value.id)
      writer.name("conversationId")
      adapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, adapters, value.conversationId)
      writer.name("customData")
      // Mirrors the read side and writes an array with one object per entry.
      CustomDatum.obj(true).list().toJson(writer, adapters, value.customData)
    }
  }

  /**
   * A polymorphic custom data entry. Only __typename is read directly, and the typed key/value
   * pair comes from whichever inline fragment condition matches it.
   */
  object CustomDatum : Adapter<SendVisitorCustomDataMutation.CustomDatum> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendVisitorCustomDataMutation.CustomDatum {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename no type condition can be evaluated, so reading fails here with an
      // IllegalStateException that carries this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment whose type condition matches is read again from the start of the object.
      var onVisitorConversationCustomDataEntryInt: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt? = null
      var onVisitorConversationCustomDataEntryString: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString? =
          null
      var onVisitorConversationCustomDataEntryFloat: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat? =
          null
      var onVisitorConversationCustomDataEntryBoolean: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean?
          = null
      val condition_VisitorConversationCustomDataEntryInt =
          possibleTypes("VisitorConversationCustomDataEntryInt")
      // possibleTypes builds a condition that holds when __typename is one of the listed names.
      // For example, __typename "VisitorConversationCustomDataEntryString" makes only the String
      // condition true, so the other three fragment properties stay null.
      if (condition_VisitorConversationCustomDataEntryInt.evaluate(
              customScalarAdapters.adapterContext.variables(),
              __typename!!, customScalarAdapters.adapterContext, null)) {
        // The __typename loop may already have consumed the key and value fields. Without
        // rewinding, the fragment adapter could find neither of them and fail on its !! checks.
        reader.rewind()
        // read is called directly, not through obj(), because the reader is already inside the
        // entry's object.
        onVisitorConversationCustomDataEntryInt = OnVisitorConversationCustomDataEntryInt.read(reader, customScalarAdapters)
      }

      val condition_VisitorConversationCustomDataEntryString =
          possibleTypes("VisitorConversationCustomDataEntryString")
      if (condition_VisitorConversationCustomDataEntryString.evaluate(
              customScalarAdapters.adapterContext.variables(),
              __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVisitorConversationCustomDataEntryString = OnVisitorConversationCustomDataEntryString.read(reader, customScalarAdapters)
      }

      val condition_VisitorConversationCustomDataEntryFloat =
          possibleTypes("VisitorConversationCustomDataEntryFloat")
      if (condition_VisitorConversationCustomDataEntryFloat.evaluate(
              customScalarAdapters.adapterContext.variables(),
              __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVisitorConversationCustomDataEntryFloat = OnVisitorConversationCustomDataEntryFloat.read(reader, customScalarAdapters)
      }

      val condition_VisitorConversationCustomDataEntryBoolean =
          possibleTypes("VisitorConversationCustomDataEntryBoolean")
      if (condition_VisitorConversationCustomDataEntryBoolean.evaluate(
              customScalarAdapters.adapterContext.variables(),
              __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVisitorConversationCustomDataEntryBoolean =
            OnVisitorConversationCustomDataEntryBoolean.read(reader, customScalarAdapters)
      }

      // __typename is returned alongside the fragments. When it names none of the four entry
      // types, all four fragment properties are null.
      return SendVisitorCustomDataMutation.CustomDatum(
        __typename = __typename!!,
        onVisitorConversationCustomDataEntryInt = onVisitorConversationCustomDataEntryInt,
        onVisitorConversationCustomDataEntryString = onVisitorConversationCustomDataEntryString,
        onVisitorConversationCustomDataEntryFloat = onVisitorConversationCustomDataEntryFloat,
        onVisitorConversationCustomDataEntryBoolean = onVisitorConversationCustomDataEntryBoolean
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment, all into the object opened
     * by the obj wrapper. A String entry therefore comes out as __typename, key and stringValue
     * side by side.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation.CustomDatum,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // A null fragment is skipped entirely, so none of that entry type's fields are written.
      value.onVisitorConversationCustomDataEntryInt?.let { onVisitorConversationCustomDataEntryInt ->
        OnVisitorConversationCustomDataEntryInt.toJson(writer, adapters,
            onVisitorConversationCustomDataEntryInt)
      }

      value.onVisitorConversationCustomDataEntryString?.let { onVisitorConversationCustomDataEntryString ->
        OnVisitorConversationCustomDataEntryString.toJson(writer, adapters,
            onVisitorConversationCustomDataEntryString)
      }

      value.onVisitorConversationCustomDataEntryFloat?.let { onVisitorConversationCustomDataEntryFloat ->
        OnVisitorConversationCustomDataEntryFloat.toJson(writer, adapters,
            onVisitorConversationCustomDataEntryFloat)
      }

      value.onVisitorConversationCustomDataEntryBoolean?.let { onVisitorConversationCustomDataEntryBoolean ->
        OnVisitorConversationCustomDataEntryBoolean.toJson(writer, adapters,
            onVisitorConversationCustomDataEntryBoolean)
      }

    }
  }

  /**
   * Reads and writes the integer entry's fields without opening or closing an object. This lets it
   * work inside the object CustomDatum has already entered.
   */
  object OnVisitorConversationCustomDataEntryInt : Adapter<SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt> {
    val RESPONSE_NAMES: List<String> = listOf("key", "intValue")

    /**
     * Used both by fromJson and by CustomDatum after its rewind. key and intValue are both
     * required, and a missing one throws NullPointerException at the !! below.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt {
      var key: String? = null
      var intValue: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> intValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt(
        key = key!!,
        intValue = intValue!!
      )
    }

    /**
     * fromJson only delegates to read, so any change to parsing belongs in read.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt = read(reader, adapters)

    /**
     * Writes only name/value pairs, so the enclosing object must already be open.
     * CustomDatum.toJson relies on this.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, adapters, value.key)
      writer.name("intValue")
      IntAdapter.toJson(writer, adapters, value.intValue)
    }
  }

  /**
   * String counterpart of the integer entry adapter. It reads key and stringValue the same way,
   * and both are required.
   */
  object OnVisitorConversationCustomDataEntryString : Adapter<SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString> {
    val RESPONSE_NAMES: List<String> = listOf("key", "stringValue")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString {
      var key: String? = null
      var stringValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stringValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString(
        key = key!!,
        stringValue = stringValue!!
      )
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, adapters, value.key)
      writer.name("stringValue")
      StringAdapter.toJson(writer, adapters, value.stringValue)
    }
  }

  /**
   * Float counterpart of the entry adapters. floatValue is held as a Kotlin Double, so reading and
   * writing go through DoubleAdapter.
   */
  object OnVisitorConversationCustomDataEntryFloat : Adapter<SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat> {
    val RESPONSE_NAMES: List<String> = listOf("key", "floatValue")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat {
      var key: String? = null
      var floatValue: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> floatValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat(
        key = key!!,
        floatValue = floatValue!!
      )
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, adapters, value.key)
      writer.name("floatValue")
      DoubleAdapter.toJson(writer, adapters, value.floatValue)
    }
  }

  /**
   * Boolean counterpart of the entry adapters. It reads key and booleanValue with StringAdapter
   * and BooleanAdapter, and both fields are required.
   */
  object OnVisitorConversationCustomDataEntryBoolean : Adapter<SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean> {
    val RESPONSE_NAMES: List<String> = listOf("key", "booleanValue")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean {
      var key: String? = null
      var booleanValue: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> booleanValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean(
        key = key!!,
        booleanValue = booleanValue!!
      )
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, adapters, value.key)
      writer.name("booleanValue")
      BooleanAdapter.toJson(writer, adapters, value.booleanValue)
    }
  }
}
