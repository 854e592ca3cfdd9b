/*
 * Describes authentication of a visitor from credentials: a single root field receives an input
 * object and yields a session token from which only accessToken is selected.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.VisitorAuthenticateFromCredentialsPayload
import com.quavitro.conversation.sdk.type.VisitorSessionToken

internal object AuthenticateSecuredVisitorMutationSelections {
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
   * The input object maps projectId, credentials and currentVuid to operation variables of the
   * same names, resolved when the request runs. Only the outer payload is nullable; once it is
   * present, visitorSessionToken and its accessToken are declared non-null, so a caller checks a
   * single level for absence.
   */
  private val visitorAuthenticateFromCredentials: CompiledField =
      CompiledField.Builder(
      name = "visitorAuthenticateFromCredentials", 
      type = VisitorAuthenticateFromCredentialsPayload.type
  ).arguments(
      arguments = listOf(
          CompiledArgument.Builder("input", mapOf(
                "projectId" to CompiledVariable("projectId"),
                "credentials" to CompiledVariable("credentials"),
                "currentVuid" to CompiledVariable("currentVuid")
            )
          ).build()
      )
  ).selections(
      selections = listOf(
          visitorSessionToken
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      visitorAuthenticateFromCredentials
  )
}
