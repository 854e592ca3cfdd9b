/*
 * Contract for turning a Base64 string into live chat targeting rules, returned as a Result.
 */
package com.webank.data.livechat

interface LiveChatRepository {

    fun retrieveLiveChatRules(base64String: String): com.webank.utils.model.Result<LiveChatTargetingRules>

}
