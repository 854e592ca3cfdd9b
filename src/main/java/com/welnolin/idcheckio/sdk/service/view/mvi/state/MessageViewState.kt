package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.service.view.MessageViewType
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * State of the data of the messageView
 */
data class MessageViewState(
    val isMessageViewDisplayed: Boolean = false,
    val messageView: EnumMessageView? = null,
    val displayType: MessageViewType = MessageViewType.MIDDLE
) : State
