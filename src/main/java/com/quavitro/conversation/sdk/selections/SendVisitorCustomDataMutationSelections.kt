/*
 * Describes the visitor custom data mutation as Apollo compiled selections.
 * visitorConversationCustomDataSet takes five variables and returns the saved record's id,
 * conversationId and customData list. Each list entry is polymorphic: __typename is selected, and
 * one of four inline fragments, keyed on the concrete entry type, adds key plus a value field
 * typed Int, String, Float or Boolean. The entry lists come first because the fragments, the
 * record and the root each reference lists declared above them.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLFloat
import com.quavitro.conversation.sdk.type.GraphQLInt
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.UUID
import com.quavitro.conversation.sdk.type.VisitorConversationCustomData
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataEntry

object SendVisitorCustomDataMutationSelections {
  /**
   * An Int-valued entry has key and intValue, both non-null. The three lists that follow repeat
   * key and differ only in the value field's name and scalar type.
   */
  private val __visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryInt = listOf(
        CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "intValue",
          type = GraphQLInt.type.notNull()
        )
        .build()
  )

  /**
   * stringValue is a different field from intValue, so a reader must branch on the entry's
   * concrete type to find its value.
   */
  private val __visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryString = listOf(
        CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "stringValue",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * Float-valued entry, with floatValue typed GraphQLFloat.
   */
  private val __visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryFloat = listOf(
        CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "floatValue",
          type = GraphQLFloat.type.notNull()
        )
        .build()
  )

  /**
   * Boolean-valued entry, with booleanValue typed GraphQLBoolean.
   */
  private val __visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryBoolean = listOf(
        CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "booleanValue",
          type = GraphQLBoolean.type.notNull()
        )
        .build()
  )

  /**
   * __typename decides which fragment applies. For example, an entry whose __typename is
   * VisitorConversationCustomDataEntryFloat matches only the third fragment and so yields key and
   * floatValue. Each fragment's possibleTypes holds just its own type condition, so at most one
   * fragment matches a given entry.
   */
  private val __visitorConversationCustomDataEntry = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "VisitorConversationCustomDataEntryInt",
          possibleTypes = listOf("VisitorConversationCustomDataEntryInt")
        )
        .selections(__visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryInt)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "VisitorConversationCustomDataEntryString",
          possibleTypes = listOf("VisitorConversationCustomDataEntryString")
        )
        .selections(__visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryString)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "VisitorConversationCustomDataEntryFloat",
          possibleTypes = listOf("VisitorConversationCustomDataEntryFloat")
        )
        .selections(__visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryFloat)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "VisitorConversationCustomDataEntryBoolean",
          possibleTypes = listOf("VisitorConversationCustomDataEntryBoolean")
        )
        .selections(__visitorConversationCustomDataEntry_VisitorConversationCustomDataEntryBoolean)
        .build()
  )

  /**
   * customData is a non-null list of non-null entries, so the list and every element are required,
   * though the list may be empty.
   */
  private val __visitorConversationCustomData = listOf(
        CompiledField.Builder(
          name = "id",
          type = UUID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "conversationId",
          type = UUID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "customData",
          type = VisitorConversationCustomDataEntry.type.notNull().list().notNull()
        )
        .selections(__visitorConversationCustomDataEntry)
        .build()
  )

  /**
   * There are five arguments, each bound to the same-named variable. The customData argument
   * carries the entries sent up, while the customData selection reads entries back from the
   * response.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "visitorConversationCustomDataSet",
          type = VisitorConversationCustomData.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "conversationId",
                value = CompiledVariable("conversationId")
              )
              .build(),
              CompiledArgument.Builder(
                name = "customData",
                value = CompiledVariable("customData")
              )
              .build(),
              CompiledArgument.Builder(
                name = "projectId",
                value = CompiledVariable("projectId")
              )
              .build(),
              CompiledArgument.Builder(
                name = "source",
                value = CompiledVariable("source")
              )
              .build(),
              CompiledArgument.Builder(
                name = "sourceVisitorId",
                value = CompiledVariable("sourceVisitorId")
              )
              .build()
            )
        )
        .selections(__visitorConversationCustomData)
        .build()
  )
}
