/*
 * Describes the push token registration mutation as Apollo compiled selections.
 * sdkMobilePushTokenRegister receives devicePlatform, mode and pushToken, each from a variable of
 * the same name. The nullable result exposes appId, externalId and pushToken.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.MobilePushToken

object RegisterPushTokenMutationSelections {
  /**
   * externalId is the only nullable field here; appId and pushToken are non-null strings.
   */
  private val __sdkMobilePushTokenRegister = listOf(
        CompiledField.Builder(
          name = "appId",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "externalId",
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "pushToken",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * There are three arguments, each bound to a same-named variable. The pushToken argument sent in
   * and the pushToken field read back are separate selections.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "sdkMobilePushTokenRegister",
          type = MobilePushToken.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "devicePlatform",
                value = CompiledVariable("devicePlatform")
              )
              .build(),
              CompiledArgument.Builder(
                name = "mode",
                value = CompiledVariable("mode")
              )
              .build(),
              CompiledArgument.Builder(
                name = "pushToken",
                value = CompiledVariable("pushToken")
              )
              .build()
            )
        )
        .selections(__sdkMobilePushTokenRegister)
        .build()
  )
}
