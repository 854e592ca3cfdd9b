/*
 * Models the GraphQL mutation that registers a device push token, sending the token, a device
 * platform and an optional application mode, and reading back the app id, external id and stored
 * token. The primary constructor is private; outside code uses the secondary constructor, which
 * fixes the platform and accepts only an absent mode. serializeVariables writes the variables in
 * order for Apollo, and the response adapter parses the reply into Data.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.quavitro.conversation.sdk.adapter.RegisterPushTokenMutation_ResponseAdapter
import com.quavitro.conversation.sdk.type.MobileDevicePlatform
import com.quavitro.conversation.sdk.type.adapter.ApplicationMode_ResponseAdapter

data class RegisterPushTokenMutation private constructor(
  val pushToken: String,
  val platform: MobileDevicePlatform,
  val mode: Optional<com.quavitro.conversation.sdk.type.ApplicationMode?>
) : Mutation<RegisterPushTokenMutation.Data> {

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.RegisterPushTokenMutationSelections.__root)
  .build()

  // The platform is always Google
  constructor(pushToken: String, mode: Optional.Absent) : this(pushToken, MobileDevicePlatform.GOOGLE, mode)

  override fun id(): String = "c3c0651376899e830b2ef1b542502e97cce07e2b27280a80b99bb51833078bc6"

  override fun name(): String = "registerPushToken"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = RegisterPushTokenMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushToken")
    StringAdapter.toJson(writer, customScalarAdapters, this.pushToken)
    writer.name("platform")
    // The enum is written directly as its rawValue string instead of going through an adapter.
    writer.value(this.platform.rawValue)
    // An absent mode is skipped entirely, so the mode key is omitted rather than sent as null.
    // Through the public constructor mode is always Absent, so this branch is not taken for those
    // instances.
    if (this.mode is Optional.Present<*>) {
      writer.name("mode")
      ApplicationMode_ResponseAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, this.mode as Optional.Present<com.quavitro.conversation.sdk.type.ApplicationMode?>)
    }
  }

  data class Data(
    val sdkMobilePushTokenRegister: RegisterPushTokenMutation.SdkMobilePushTokenRegister?
  ) : Mutation.Data

  data class SdkMobilePushTokenRegister(
    val appId: String,
    val externalId: String?,
    val pushToken: String
  )

  companion object {
    /**
     * The $platform variable feeds the devicePlatform argument; the variable names here must match
     * the keys written in serializeVariables.
     */
    val OPERATION_DOCUMENT: String =
        "mutation registerPushToken(${'$'}pushToken: String!, ${'$'}platform: MobileDevicePlatform!, ${'$'}mode: ApplicationMode) { sdkMobilePushTokenRegister(pushToken: ${'$'}pushToken, devicePlatform: ${'$'}platform, mode: ${'$'}mode) { appId externalId pushToken } }"
  }
}
