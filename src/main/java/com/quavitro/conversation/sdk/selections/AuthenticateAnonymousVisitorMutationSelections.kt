/*
 * Describes the anonymous visitor authentication operation: one root field takes an input object,
 * and from its payload only the session token's accessToken is read.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.VisitorAuthenticateAnonymouslyPayload
import com.quavitro.conversation.sdk.type.VisitorSessionToken

internal object AuthenticateAnonymousVisitorMutationSelections {
  private val accessToken: CompiledField = CompiledField.Builder(
      name = "accessToken", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  private val visitorSessionToken: CompiledField = CompiledField.Builder(
      name = "visitorSessionToken", 
      type = CompiledNotNullType(VisitorSessionToken.type)
  ).selections(
      selections = listOf(
          accessToken
      )
      
  ).build()

  /**
   * The input object is assembled from the operation variables projectId and vuid, resolved by
   * name when the request runs, so renaming a variable in the operation means renaming it here
   * too. The payload type is nullable while visitorSessionToken and accessToken are not, so a
   * result either lacks the payload or holds a complete token string.
   */
  private val visitorAuthenticateAnonymously: CompiledField =
      CompiledField.Builder(
      name = "visitorAuthenticateAnonymously", 
      type = VisitorAuthenticateAnonymouslyPayload.type
  ).arguments(
      arguments = listOf(
          CompiledArgument.Builder("input", mapOf(
                "projectId" to CompiledVariable("projectId"),
                "vuid" to CompiledVariable("vuid")
            )
          ).build()
      )
  ).selections(
      selections = listOf(
          visitorSessionToken
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      visitorAuthenticateAnonymously
  )
}
