package com.webank.core

import kotlinx.coroutines.flow.StateFlow

/**
 * Collectors see only the latest state, and equal consecutive values are not re-emitted.
 */
interface AppLiveChat {

    /**
     * State flow of the live chat.
     */
    fun getLiveChatState(): StateFlow<LiveChatState>

    fun connect()

    fun disconnect()
}
