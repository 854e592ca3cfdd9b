/*
 * Apollo GraphQL mutation that exchanges a jwe credential string for a visitor session access
 * token in a project, optionally passing the current vuid. Variable writing is handed to a
 * separate variables adapter together with the whole instance, and the reply is parsed through
 * adapter() into Data, then VisitorAuthenticateFromCredentials, then VisitorSessionToken. The id,
 * name and document come from the companion constants.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.AuthenticateSecuredVisitorMutation_ResponseAdapter
import com.quavitro.conversation.sdk.adapter.AuthenticateSecuredVisitorMutation_VariablesAdapter

data class AuthenticateSecuredVisitorMutation(
  public val projectId: Int,
  public val jwe: String,
  public val vuid: Optional<String?>,
) : Mutation<AuthenticateSecuredVisitorMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.AuthenticateSecuredVisitorMutationSelections.selections)
  .build()

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole instance, so the adapter reads projectId, jwe and vuid from it and not from
    // separate arguments.
    AuthenticateSecuredVisitorMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): ObjectAdapter<Data> = AuthenticateSecuredVisitorMutation_ResponseAdapter.Data.obj()

  /**
   * The visitorAuthenticateFromCredentials field may be null, while accessToken beneath it is
   * non-null.
   */
  public data class Data(
    public val visitorAuthenticateFromCredentials: VisitorAuthenticateFromCredentials?,
  ) : Mutation.Data

  public data class VisitorAuthenticateFromCredentials(
    public val visitorSessionToken: VisitorSessionToken,
  )

  public data class VisitorSessionToken(
    public val accessToken: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e9d24fdd13aed9f40ee858a6df1c2f8237e77150a12332b5f2a8227edf838315"

    /**
     * Inside the input object, jwe is sent as credentials and vuid as currentVuid, and only jwe
     * among the String variables is required.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation authenticateSecuredVisitor(\$projectId: LegacyId!, \$jwe: String!, \$vuid: String) { visitorAuthenticateFromCredentials(input: { projectId: \$projectId credentials: \$jwe currentVuid: \$vuid } ) { visitorSessionToken { accessToken } } }"

    public const val OPERATION_NAME: String = "authenticateSecuredVisitor"
  }
}
