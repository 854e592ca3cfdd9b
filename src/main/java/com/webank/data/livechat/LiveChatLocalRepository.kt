/*
 * Decodes a Base64 string into UTF-8 JSON and parses it with Gson into live chat targeting rules,
 * which it returns as a Success. Any exception from decoding or parsing is printed and wrapped in
 * a Failure rather than thrown.
 */
package com.webank.data.livechat

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.webank.core.model.Error
import javax.inject.Inject

class LiveChatLocalRepository @Inject constructor(private val gson: Gson) : LiveChatRepository {

    override fun retrieveLiveChatRules(base64String: String): com.webank.utils.model.Result<LiveChatTargetingRules> {
        return try {
            val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
            val decodedString = String(decodedBytes, Charsets.UTF_8)
            // The TypeToken supplies the Type that Gson uses to build LiveChatTargetingRules.
            val jsonType = object : TypeToken<LiveChatTargetingRules>() {}.type
            val liveChatTargetingRules = gson.fromJson<LiveChatTargetingRules>(decodedString, jsonType)
            com.webank.utils.model.Result.Success(liveChatTargetingRules)
        } catch (e: Exception) {
            e.printStackTrace()
            com.webank.utils.model.Result.Failure(Error(exception = e))
        }
    }
}
