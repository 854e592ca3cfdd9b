package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.quavitro.conversation.sdk.type.GraphQLBoolean

internal object UnsupportedAttachmentSelections {
  /**
   * Placeholder field so that the list of [CompiledField] is not empty
   */
  private val _unusedField: CompiledField = CompiledField.Builder(
      name = "_unusedField", 
      type = GraphQLBoolean.type
  ).build()

  /**
   * Holds only the placeholder field, so this fragment selects no attachment data.
   */
  public val selections: List<CompiledField> = listOf(
      _unusedField
  )
}
