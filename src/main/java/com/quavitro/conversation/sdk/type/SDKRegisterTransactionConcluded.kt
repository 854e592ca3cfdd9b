/*
 * Builds the Apollo descriptor for the SDKRegisterTransactionConcluded object type, without
 * interfaces.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class SDKRegisterTransactionConcluded {
  companion object {
    val type: ObjectType = ObjectType.Builder("SDKRegisterTransactionConcluded").build()
  }
}
