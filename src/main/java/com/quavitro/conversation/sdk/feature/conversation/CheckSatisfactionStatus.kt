/*
 * Asks the GraphQL API whether satisfaction is enabled, stores the answer on the controller and
 * logs the resulting state.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal suspend fun ConversationControllerImpl.checkSatisfactionStatus(scope: CoroutineScope) {
    graphQLApi.isSatisfactionEnabled().run {
        // A failed query or null data falls back to false, so satisfaction stays off unless the
        // server explicitly returns true.
        isSatisfactionEnabled = (this as? ApiResponse.Success)?.data ?: false
        scope.logForObject(
            Logger.Level.VERBOSE,
            "Satisfaction is ${if (isSatisfactionEnabled) "en" else "dis"}abled for this project",
            null
        )
    }
}
