/*
 * Turns the JSON response of the anonymous visitor authentication mutation into nested data
 * objects, and writes those objects back to JSON. Data reads the one top-level field and passes
 * its object to VisitorAuthenticateAnonymously. That adapter passes visitorSessionToken on to
 * VisitorSessionToken, which reads the accessToken string. Each level keeps its own RESPONSE_NAMES
 * list, and the numbers in its when branches are positions in that list. Only the top-level field
 * may be null; the token object and the access token are required.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AuthenticateAnonymousVisitorMutation_ResponseAdapter {
  object Data : Adapter<AuthenticateAnonymousVisitorMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateAnonymousVisitorMutation.Data {
      var visitorAuthenticateAnonymously: AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously? = null
      while (true) {
        // selectName returns the index of the next known key and skips unknown keys along with
        // their values. It returns -1 once the object has no keys left, which falls into else and
        // ends the loop. A repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the braces of the nested object around the inner adapter, and
          // nullable() turns a JSON null into a null field instead of an error.
          0 -> visitorAuthenticateAnonymously = VisitorAuthenticateAnonymously.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateAnonymousVisitorMutation.Data(
        visitorAuthenticateAnonymously = visitorAuthenticateAnonymously
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateAnonymousVisitorMutation.Data) {
      writer.name("visitorAuthenticateAnonymously")
      // The key is written even when the value is null, so the field shows up as an explicit JSON
      // null rather than being left out.
      VisitorAuthenticateAnonymously.obj(false).nullable().toJson(writer, customScalarAdapters, value.visitorAuthenticateAnonymously)
    }

    /**
     * Position 0 in this list is the index matched by the 0 branch in fromJson, so adding or
     * reordering names means updating those branches too.
     */
    val RESPONSE_NAMES = listOf("visitorAuthenticateAnonymously")
  }

  object VisitorAuthenticateAnonymously : Adapter<AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously {
      var visitorSessionToken: AuthenticateAnonymousVisitorMutation.VisitorSessionToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> visitorSessionToken = VisitorSessionToken.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously(
        visitorSessionToken = visitorSessionToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously) {
      writer.name("visitorSessionToken")
      VisitorSessionToken.obj(false).toJson(writer, customScalarAdapters, value.visitorSessionToken)
    }

    val RESPONSE_NAMES = listOf("visitorSessionToken")
  }

  object VisitorSessionToken : Adapter<AuthenticateAnonymousVisitorMutation.VisitorSessionToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateAnonymousVisitorMutation.VisitorSessionToken {
      var accessToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads accessToken as a plain string. A missing key is caught by the !! check below.
          0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateAnonymousVisitorMutation.VisitorSessionToken(
        accessToken = accessToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateAnonymousVisitorMutation.VisitorSessionToken) {
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    }

    val RESPONSE_NAMES = listOf("accessToken")
  }
}
