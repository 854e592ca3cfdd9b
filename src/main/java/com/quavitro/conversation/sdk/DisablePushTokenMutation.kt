/*
 * Builds the GraphQL mutation that turns off a mobile push token, always sending the GOOGLE device
 * platform alongside the token. Apollo forms the request from document() and serializeVariables()
 * and parses the reply, whose only selection is appId, through adapter(). Because platform is a
 * body property rather than a constructor parameter, the class is not a data class and supplies
 * its own equality, hash and string form so that platform is included.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.DisablePushTokenMutation_ResponseAdapter
import com.quavitro.conversation.sdk.type.MobileDevicePlatform

class DisablePushTokenMutation(
    val pushToken: String
) : Mutation<DisablePushTokenMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.DisablePushTokenMutationSelections.selections)
  .build()

  /**
   * The same for every instance; it is sent as the platform variable, which the document passes on
   * as the devicePlatform argument.
   */
  val platform: MobileDevicePlatform = MobileDevicePlatform.GOOGLE

  override fun adapter(): ObjectAdapter<Data> =
      DisablePushTokenMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String =
      "mutation disablePushToken(\$pushToken: String!, \$platform: MobileDevicePlatform!) { sdkMobilePushTokenDisable(pushToken: \$pushToken, devicePlatform: \$platform) { appId } }"

  override fun id(): String = "4bfa333ac06eabab2caed9e84877577a1dca052299543d778deb8c69d4f31db2"

  override fun name(): String = "disablePushToken"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushToken")
    StringAdapter.toJson(writer, customScalarAdapters, pushToken)
    writer.name("platform")
    writer.value(platform.rawValue)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DisablePushTokenMutation) return false
    if (pushToken != other.pushToken) return false
    return platform == other.platform
  }

  /**
   * Because platform never varies, the hash depends only on pushToken, so two instances with equal
   * tokens always give equal hashes.
   */
  override fun hashCode(): Int = pushToken.hashCode() * 31 + platform.hashCode()

  override fun toString(): String =
      "DisablePushTokenMutation(pushToken=$pushToken, platform=$platform)"

  companion object

  data class Data(
    val sdkMobilePushTokenDisable: SdkMobilePushTokenDisable?
  ) : Mutation.Data

  data class SdkMobilePushTokenDisable(
    val appId: String
  )
}
