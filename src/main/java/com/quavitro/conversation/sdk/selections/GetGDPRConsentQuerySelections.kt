/*
 * Describes, as Apollo compiled selections, the consent query's response: a nullable
 * sdkVisitorConsent object whose only field is a non-null Boolean named consent.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.SDKVisitorConsent

object GetGDPRConsentQuerySelections {
  /**
   * Declared before __root because object properties initialise top to bottom, and __root reads
   * this list.
   */
  private val __sdkVisitorConsent = listOf(
        CompiledField.Builder(
          name = "consent",
          type = GraphQLBoolean.type.notNull()
        )
        .build()
  )

  val __root = listOf(
        CompiledField.Builder(
          name = "sdkVisitorConsent",
          type = SDKVisitorConsent.type
        )
        .selections(__sdkVisitorConsent)
        .build()
  )
}
