/*
 * Converts the JSON response of the credentials-based visitor authentication mutation into nested
 * objects, and back again. Data handles the top-level visitorAuthenticateFromCredentials field and
 * hands its object to VisitorAuthenticateFromCredentials. That adapter hands visitorSessionToken
 * to VisitorSessionToken, where accessToken is read as a string. Each level matches keys against
 * its own RESPONSE_NAMES, so the numbers in its when branches refer to positions in that list. The
 * top-level field can be null, but the token object and the access token cannot.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AuthenticateSecuredVisitorMutation_ResponseAdapter {
  object Data : Adapter<AuthenticateSecuredVisitorMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation.Data {
      var visitorAuthenticateFromCredentials: AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials? = null
      while (true) {
        // selectName gives the index of the next known key and skips unknown keys with their
        // values. It returns -1 at the end of the object, which takes the else branch and stops
        // the loop. A duplicate key keeps the last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) consumes the nested object's braces around the inner adapter. nullable()
          // makes a JSON null produce a null field rather than a failure.
          0 -> visitorAuthenticateFromCredentials = VisitorAuthenticateFromCredentials.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateSecuredVisitorMutation.Data(
        visitorAuthenticateFromCredentials = visitorAuthenticateFromCredentials
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation.Data) {
      writer.name("visitorAuthenticateFromCredentials")
      // Writing uses the same obj(false) and nullable() wrapping as reading, so the JSON produced
      // here parses back through fromJson unchanged.
      VisitorAuthenticateFromCredentials.obj(false).nullable().toJson(writer, customScalarAdapters, value.visitorAuthenticateFromCredentials)
    }

    /**
     * Index 0 returned by selectName means this first entry, matching the 0 branch above.
     */
    val RESPONSE_NAMES = listOf("visitorAuthenticateFromCredentials")
  }

  object VisitorAuthenticateFromCredentials : Adapter<AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials {
      var visitorSessionToken: AuthenticateSecuredVisitorMutation.VisitorSessionToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> visitorSessionToken = VisitorSessionToken.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials(
        visitorSessionToken = visitorSessionToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials) {
      writer.name("visitorSessionToken")
      VisitorSessionToken.obj(false).toJson(writer, customScalarAdapters, value.visitorSessionToken)
    }

    val RESPONSE_NAMES = listOf("visitorSessionToken")
  }

  object VisitorSessionToken : Adapter<AuthenticateSecuredVisitorMutation.VisitorSessionToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation.VisitorSessionToken {
      var accessToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateSecuredVisitorMutation.VisitorSessionToken(
        accessToken = accessToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation.VisitorSessionToken) {
      writer.name("accessToken")
      // No key is skipped on output: accessToken is always written because it is non-nullable in
      // the model.
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    }

    val RESPONSE_NAMES = listOf("accessToken")
  }
}
