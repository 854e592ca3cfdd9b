/*
 * Describes the consent-setting mutation as Apollo compiled selections: sdkVisitorConsentSet takes
 * a consent variable and returns a nullable SDKVisitorConsent whose non-null consent Boolean is
 * read back.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.SDKVisitorConsent

object SendGDRPConsentMutationSelections {
  private val __sdkVisitorConsentSet = listOf(
        CompiledField.Builder(
          name = "consent",
          type = GraphQLBoolean.type.notNull()
        )
        .build()
  )

  /**
   * The result uses the same SDKVisitorConsent type and consent field as the consent query, so
   * both operations read back an identical shape.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "sdkVisitorConsentSet",
          type = SDKVisitorConsent.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "consent",
                value = CompiledVariable("consent")
              )
              .build())
        )
        .selections(__sdkVisitorConsentSet)
        .build()
  )
}
