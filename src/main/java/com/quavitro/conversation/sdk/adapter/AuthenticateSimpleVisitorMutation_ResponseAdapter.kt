/*
 * Maps the JSON response of the customer-user-id visitor authentication mutation to nested objects
 * and back. Data reads the top-level visitorAuthenticateFromCustomerUserId field and delegates its
 * object to VisitorAuthenticateFromCustomerUserId. That adapter delegates visitorSessionToken to
 * VisitorSessionToken, where accessToken is read with StringAdapter. Each level's when branches
 * use positions in that level's own RESPONSE_NAMES list. Only the top-level field may come back
 * null; a missing token object or access token makes parsing fail.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AuthenticateSimpleVisitorMutation_ResponseAdapter {
  object Data : Adapter<AuthenticateSimpleVisitorMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSimpleVisitorMutation.Data {
      var visitorAuthenticateFromCustomerUserId: AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId? = null
      while (true) {
        // selectName returns the position of the next recognised key and skips any other key and
        // its value. It returns -1 when the object is exhausted, which ends the loop through else.
        // If a key repeats, the last value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object's braces around the inner adapter, and nullable()
          // turns a JSON null into a null field.
          0 -> visitorAuthenticateFromCustomerUserId = VisitorAuthenticateFromCustomerUserId.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateSimpleVisitorMutation.Data(
        visitorAuthenticateFromCustomerUserId = visitorAuthenticateFromCustomerUserId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSimpleVisitorMutation.Data) {
      writer.name("visitorAuthenticateFromCustomerUserId")
      // The key is always written first, so a null result appears as an explicit JSON null under
      // that name.
      VisitorAuthenticateFromCustomerUserId.obj(false).nullable().toJson(writer, customScalarAdapters, value.visitorAuthenticateFromCustomerUserId)
    }

    /**
     * Position 0 of this list corresponds to the 0 branch in fromJson, so the two must change
     * together.
     */
    val RESPONSE_NAMES = listOf("visitorAuthenticateFromCustomerUserId")
  }

  object VisitorAuthenticateFromCustomerUserId : Adapter<AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId {
      var visitorSessionToken: AuthenticateSimpleVisitorMutation.VisitorSessionToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> visitorSessionToken = VisitorSessionToken.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId(
        visitorSessionToken = visitorSessionToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId) {
      writer.name("visitorSessionToken")
      VisitorSessionToken.obj(false).toJson(writer, customScalarAdapters, value.visitorSessionToken)
    }

    val RESPONSE_NAMES = listOf("visitorSessionToken")
  }

  object VisitorSessionToken : Adapter<AuthenticateSimpleVisitorMutation.VisitorSessionToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSimpleVisitorMutation.VisitorSessionToken {
      var accessToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateSimpleVisitorMutation.VisitorSessionToken(
        accessToken = accessToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSimpleVisitorMutation.VisitorSessionToken) {
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    }

    val RESPONSE_NAMES = listOf("accessToken")
  }
}
