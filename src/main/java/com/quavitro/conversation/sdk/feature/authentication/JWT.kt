/*
 * Parses a dot-separated token string whose first two parts are Base64-URL-encoded JSON, reading
 * them into a header and a payload with Gson. The payload's exp claim is exposed as a Date. A
 * string with fewer than three parts throws InvalidJwtException. The third part is decoded only so
 * that malformed Base64 fails construction, and its result is discarded.
 */
package com.quavitro.conversation.sdk.feature.authentication

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quavitro.conversation.sdk.QuaviTroSDK
import java.nio.charset.Charset
import java.util.Date

internal class JWT(val raw: String) {
    val payload: JWTPayload

    data class JWTHeader(
        @SerializedName("alg") val algorithm: String? = null
    )

    /**
     * Claims that are absent keep these defaults, null or 0; an exp of 0 yields the epoch as the
     * expiry date.
     */
    data class JWTPayload(
        @SerializedName("https://quavitro.com/vuid") val vuid: String? = null,
        @SerializedName("https://quavitro.com/visitorProfileId") val profileId: String? = null,
        @SerializedName("https://quavitro.com/jid") val jid: String? = null,
        @SerializedName("iss") val iss: String? = null,
        @SerializedName("exp") val expirationTimestampInSeconds: Int = 0,
        @SerializedName("iat") val iat: Int = 0,
        @SerializedName("https://quavitro.com/websiteId") val websiteId: Int = 0,
        /** The visitor's nick in its rooms, the resource its own room messages carry. */
        @SerializedName("https://quavitro.com/resource") val resource: String? = null
    )

    init {
        val stringParts = raw.split(".")
        if (stringParts.size < 3) {
            throw QuaviTroSDK.InvalidJwtException()
        }

        val gson = Gson()
        val header: JWTHeader = gson.fromJson(decode(stringParts[0]), JWTHeader::class.java)
        payload = gson.fromJson(decode(stringParts[1]), JWTPayload::class.java)
        decode(stringParts[2])
    }

    /**
     * exp 1700000000 becomes 1700000000000 ms; converting to Long before multiplying avoids Int
     * overflow.
     */
    val expirationDate
        get() = Date(payload.expirationTimestampInSeconds.toLong() * 1000)

    companion object {
        // Expects the URL-safe alphabet, where '-' and '_' replace '+' and '/', and reads the
        // decoded bytes as UTF-8.
        private fun decode(string: String): String =
            String(Base64.decode(string, Base64.URL_SAFE), Charset.forName("UTF-8"))
    }
}
