package com.quavitro.conversation.sdk.type

import com.apollographql.apollo3.api.ObjectType

class Project {
  companion object {
    /**
     * A plain object type: the builder gets a name and no interfaces.
     */
    val objectType: ObjectType = ObjectType.Builder("Project").build()
  }
}
