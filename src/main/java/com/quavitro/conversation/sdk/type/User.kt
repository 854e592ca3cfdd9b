/*
 * Declares the User interface type, which Professional lists as implemented.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.InterfaceType

class User {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("User").build()
  }
}
