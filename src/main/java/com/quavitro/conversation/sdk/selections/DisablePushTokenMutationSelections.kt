/*
 * Describes disabling a mobile push token: the root field takes devicePlatform and pushToken as
 * two separate arguments bound to same-named operation variables, not as one input object, and
 * reads back only appId.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.MobilePushToken

internal object DisablePushTokenMutationSelections {
  private val appId: CompiledField = CompiledField.Builder(
      name = "appId", 
      type = CompiledNotNullType(GraphQLString.type)
  ).build()

  /**
   * MobilePushToken is nullable here while appId is non-null, so a response carries either no
   * token record or one with an appId.
   */
  private val sdkMobilePushTokenDisable: CompiledField =
      CompiledField.Builder(
      name = "sdkMobilePushTokenDisable", 
      type = MobilePushToken.type
  ).arguments(
      arguments = listOf(
          CompiledArgument.Builder("devicePlatform", CompiledVariable("devicePlatform")).build(),
          CompiledArgument.Builder("pushToken", CompiledVariable("pushToken")).build()
      )
  ).selections(
      selections = listOf(
          appId
      )
      
  ).build()

  public val selections: List<CompiledField> = listOf(
      sdkMobilePushTokenDisable
  )
}
