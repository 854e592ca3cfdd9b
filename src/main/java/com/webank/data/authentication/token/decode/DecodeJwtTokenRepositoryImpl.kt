/*
 * Turns a JWT into a UserRole. It Base64url-decodes the payload segment and parses it as a JSON
 * object with the injected Gson. It then matches the user_role claim against the UserRole entry
 * names. Any exception along the way yields UserRole.UNKNOWN.
 */
package com.webank.data.authentication.token.decode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.webank.domain.authentication.token.DecodeJwtTokenRepository
import com.webank.domain.authentication.token.model.UserRole
import java.nio.charset.Charset
import java.util.Base64
import javax.inject.Inject

class DecodeJwtTokenRepositoryImpl @Inject constructor(
    private val gson: Gson
) : DecodeJwtTokenRepository {

    companion object {
        // Returns the Base64url-decoded payload (second segment) of the JWT
        private fun decodePayload(token: String): String {
            val split: List<String> = token.split(".")
            // Index 1 is the payload, so a token with no dot throws here, and decodeUserRole
            // catches it.
            return split[1]
                .toByteArray()
                .let(Base64.getUrlDecoder()::decode)
                .toString(Charset.defaultCharset())

        }
    }

    override fun decodeUserRole(token: String):UserRole {
        return try {
            val userClaim = decodePayload(token)
            val jsonTree = gson.fromJson(userClaim,JsonObject::class.java)
            val role = jsonTree.get("user_role").asString
            // The match is exact and case-sensitive on the enum name, so an unmatched value gives
            // UNKNOWN.
            UserRole.entries.find { it.name == role } ?:  UserRole.UNKNOWN
        }catch (ex :Exception){
            UserRole.UNKNOWN
        }
    }
}
