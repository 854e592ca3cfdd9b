/*
 * Builds the GraphQL mutation that marks a mobile push token as enabled, with the device platform
 * pinned to GOOGLE. The request text and variables come from document() and serializeVariables(),
 * and adapter() turns the reply into Data, which holds a nullable SdkMobilePushTokenEnable with a
 * non-null appId.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.adapter.EnablePushTokenMutation_ResponseAdapter
import com.quavitro.conversation.sdk.type.MobileDevicePlatform

class EnablePushTokenMutation(
    val pushToken: String
) : Mutation<EnablePushTokenMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = com.quavitro.conversation.sdk.selections.EnablePushTokenMutationSelections.selections)
  .build()

  /**
   * Declared in the body, so a data class would leave it out of equals and toString; the
   * hand-written members below compare and print it even though all instances share it.
   */
  val platform: MobileDevicePlatform = MobileDevicePlatform.GOOGLE

  override fun adapter(): ObjectAdapter<Data> =
      EnablePushTokenMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String =
      "mutation enablePushToken(\$pushToken: String!, \$platform: MobileDevicePlatform!) { sdkMobilePushTokenEnable(pushToken: \$pushToken, devicePlatform: \$platform) { appId } }"

  override fun id(): String = "04b71f9c2899c9f58b5aac0f9a40440bc427217d239fc972f417c66e664d0e97"

  override fun name(): String = "enablePushToken"

  /**
   * Writes the token with Apollo's built-in string adapter and the platform as its raw enum
   * string, under the names the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushToken")
    StringAdapter.toJson(writer, customScalarAdapters, pushToken)
    writer.name("platform")
    writer.value(platform.rawValue)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnablePushTokenMutation) return false
    if (pushToken != other.pushToken) return false
    return platform == other.platform
  }

  override fun hashCode(): Int = pushToken.hashCode() * 31 + platform.hashCode()

  override fun toString(): String =
      "EnablePushTokenMutation(pushToken=$pushToken, platform=$platform)"

  companion object

  /**
   * Callers must handle a null sdkMobilePushTokenEnable before reading appId.
   */
  data class Data(
    val sdkMobilePushTokenEnable: SdkMobilePushTokenEnable?
  ) : Mutation.Data

  data class SdkMobilePushTokenEnable(
    val appId: String
  )
}
