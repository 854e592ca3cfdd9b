/*
 * Describes the video credentials mutation response as Apollo compiled selections: a nullable
 * visitorVideoToken payload holding a non-null string field that is also named visitorVideoToken.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.VisitorVideoTokenPayload

object GetVideoConversationCredentialsMutationSelections {
  private val __visitorVideoToken = listOf(
        CompiledField.Builder(
          name = "visitorVideoToken",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * The outer field is the payload object and the inner one its token string, despite the shared
   * name.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "visitorVideoToken",
          type = VisitorVideoTokenPayload.type
        )
        .selections(__visitorVideoToken)
        .build()
  )
}
