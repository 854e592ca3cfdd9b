/*
 * Describes the concluded-transaction registration mutation as Apollo compiled selections:
 * sdkTransactionConcludedRegister takes one input variable and returns the non-null
 * externalTransactionId inside a nullable object.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.SDKRegisterTransactionConcluded

object RegisterConcludedTransactionMutationSelections {
  private val __sdkTransactionConcludedRegister = listOf(
        CompiledField.Builder(
          name = "externalTransactionId",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * The whole input object comes from one variable named input, so its fields are set by the
   * operation's variables and are not spelled out here.
   */
  val __root = listOf(
        CompiledField.Builder(
          name = "sdkTransactionConcludedRegister",
          type = SDKRegisterTransactionConcluded.type
        )
        .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
              )
              .build())
        )
        .selections(__sdkTransactionConcludedRegister)
        .build()
  )
}
