package com.quavitro.conversation.sdk.feature.visitor

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Visitor controller
 */
@Keep
interface VisitorController {

    /**
     * Adds custom data on the ongoing Conversation
     *
     * @param customDataList a non-empty List of CustomData
     */
    @Keep
    fun registerCustomData(customDataList: List<CustomData>, callback: QuaviTroSDK.Callback?)
}
