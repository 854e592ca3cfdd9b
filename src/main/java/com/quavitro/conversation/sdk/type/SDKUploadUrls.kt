/*
 * Builds the Apollo schema descriptor for the SDKUploadUrls object type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SDKUploadUrls {
  companion object {
    val type: ObjectType = ObjectType.Builder("SDKUploadUrls").build()
  }
}
