/*
 * Reads and writes a ThirdPartyAccount object through its __typename only. fromJson scans until
 * selectName returns anything other than 0, keeping the last __typename it saw, and toJson writes
 * that single field back.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region: ThirdPartyAccount
internal object ThirdPartyAccountImpl_ResponseAdapter {
   object ThirdPartyAccount: Adapter<com.quavitro.conversation.sdk.fragment.ThirdPartyAccount> {
       val typenameFields: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.quavitro.conversation.sdk.fragment.ThirdPartyAccount {
         var typename: String? = null

         while(true) {
            when (reader.selectName(typenameFields)) {
               0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         // No rewind is needed because nothing else is read; a missing __typename makes the !!
         // throw NullPointerException.
         return com.quavitro.conversation.sdk.fragment.ThirdPartyAccount(
             __typename = typename!!
         )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ThirdPartyAccount) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }
}
// endregion
