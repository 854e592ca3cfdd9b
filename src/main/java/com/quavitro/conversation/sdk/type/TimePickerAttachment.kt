/*
 * Builds the Apollo schema descriptor for the TimePickerAttachment object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class TimePickerAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("TimePickerAttachment").build()
  }
}
