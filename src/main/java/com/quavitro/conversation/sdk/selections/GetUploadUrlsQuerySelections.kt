/*
 * Describes the upload URL query's response as Apollo compiled selections: sdkUploadUrls is
 * requested for a contentType variable and holds a writeUrl and readUrl pair inside a nullable
 * object.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.SDKUploadUrls

object GetUploadUrlsQuerySelections {
  /**
   * Both URLs are declared non-null; only the enclosing sdkUploadUrls object may be null.
   */
  private val __sdkUploadUrls = listOf(
        CompiledField.Builder(
          name = "writeUrl",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "readUrl",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * The single contentType argument is bound to the operation variable of the same name.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "sdkUploadUrls",
          type = SDKUploadUrls.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "contentType",
                value = CompiledVariable("contentType")
              )
              .build())
        )
        .selections(__sdkUploadUrls)
        .build()
  )
}
