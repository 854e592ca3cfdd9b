package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.AuthenticateSimpleVisitorMutation_ResponseAdapter
import com.quavitro.conversation.sdk.adapter.AuthenticateSimpleVisitorMutation_VariablesAdapter

/**
 * Apollo GraphQL mutation that exchanges a customer userId for a visitor session access token in a
 * project, optionally passing the current vuid. Variable writing is handed to a separate variables
 * adapter together with the whole instance, and the reply is parsed through adapter() into Data,
 * then VisitorAuthenticateFromCustomerUserId, then VisitorSessionToken. The id, name and document
 * come from the companion constants.
 */
data class AuthenticateSimpleVisitorMutation(
  public val projectId: Int,
  public val userId: String,
  public val vuid: Optional<String?>,
) : Mutation<AuthenticateSimpleVisitorMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.AuthenticateSimpleVisitorMutationSelections.selections)
  .build()

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole instance, so the adapter reads projectId, userId and vuid from it and not
    // from separate arguments.
    AuthenticateSimpleVisitorMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): ObjectAdapter<Data> = AuthenticateSimpleVisitorMutation_ResponseAdapter.Data.obj()

  /**
   * The visitorAuthenticateFromCustomerUserId field may be null, while accessToken beneath it is
   * non-null.
   */
  public data class Data(
    public val visitorAuthenticateFromCustomerUserId: VisitorAuthenticateFromCustomerUserId?,
  ) : Mutation.Data

  public data class VisitorAuthenticateFromCustomerUserId(
    public val visitorSessionToken: VisitorSessionToken,
  )

  public data class VisitorSessionToken(
    public val accessToken: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f4b17be7cace79a189356d3920cd1603953ba487baaed5ea579b346284ec78fb"

    /**
     * Inside the input object, userId keeps its name and vuid is sent as currentVuid, and only
     * userId among the String variables is required.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation authenticateSimpleVisitor(\$projectId: LegacyId!, \$userId: String!, \$vuid: String) { visitorAuthenticateFromCustomerUserId(input: { projectId: \$projectId userId: \$userId currentVuid: \$vuid } ) { visitorSessionToken { accessToken } } }"

    public const val OPERATION_NAME: String = "authenticateSimpleVisitor"
  }
}
