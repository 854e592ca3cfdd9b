/*
 * Parsed root object: a language string plus its list of targeting rules.
 */
package com.webank.data.livechat

import androidx.annotation.Keep

@Keep
data class LiveChatTargetingRules(
    val language: String,
    val rules: List<TargetingRule>
)
