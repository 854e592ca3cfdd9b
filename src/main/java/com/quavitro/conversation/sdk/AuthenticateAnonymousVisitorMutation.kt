/*
 * Apollo GraphQL mutation that asks for an anonymous visitor session in a project, optionally
 * passing an existing vuid, and reads back an access token. Apollo calls serializeVariables to
 * write the request variables, sends either the document text or its id, and parses the reply
 * through adapter() into Data, then VisitorAuthenticateAnonymously, then VisitorSessionToken.
 * rootField hands Apollo the compiled selections for the same response shape.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.quavitro.conversation.sdk.adapter.AuthenticateAnonymousVisitorMutation_ResponseAdapter
import com.quavitro.conversation.sdk.type.LegacyId

data class AuthenticateAnonymousVisitorMutation(
  public val projectId: Int,
  public val vuid: Optional<String?>,
) : Mutation<AuthenticateAnonymousVisitorMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.AuthenticateAnonymousVisitorMutationSelections.selections)
  .build()

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("projectId")
    // projectId is written through the adapter registered for the LegacyId custom scalar rather
    // than a plain Int adapter, so that scalar must be mapped to Int.
    customScalarAdapters.responseAdapterFor<Int>(LegacyId.type).toJson(writer, customScalarAdapters, projectId)
    // The optional vuid is only written when a value is present
    if (vuid is Optional.Present) {
      writer.name("vuid")
      // The present() adapter unwraps the Present value, so Present(null) writes an explicit JSON
      // null, while Absent leaves the key out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, vuid)
    }
  }

  public override fun adapter(): ObjectAdapter<Data> = AuthenticateAnonymousVisitorMutation_ResponseAdapter.Data.obj()

  /**
   * The visitorAuthenticateAnonymously field may be null, but once it is present, the token and
   * accessToken beneath it are non-null.
   */
  public data class Data(
    public val visitorAuthenticateAnonymously: VisitorAuthenticateAnonymously?,
  ) : Mutation.Data

  public data class VisitorAuthenticateAnonymously(
    public val visitorSessionToken: VisitorSessionToken,
  )

  public data class VisitorSessionToken(
    public val accessToken: String,
  )

  public companion object {
    /**
     * This is the identifier that id() returns, which Apollo can send instead of the full document
     * text for persisted queries.
     */
    public const val OPERATION_ID: String =
        "0a1be071c6390d2cfc149b7e228dc09d89ce42789950f765ad8e99166c0a3874"

    /**
     * Declares projectId as a non-null LegacyId and vuid as a nullable String, which matches the
     * two keys that serializeVariables writes.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation authenticateAnonymousVisitor(\$projectId: LegacyId!, \$vuid: String) { visitorAuthenticateAnonymously(input: { projectId: \$projectId vuid: \$vuid } ) { visitorSessionToken { accessToken } } }"

    public const val OPERATION_NAME: String = "authenticateAnonymousVisitor"
  }
}
