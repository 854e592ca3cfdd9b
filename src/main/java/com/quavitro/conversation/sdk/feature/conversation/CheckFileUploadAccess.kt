/*
 * Asks the GraphQL API whether file upload is enabled, stores the answer on the controller and
 * logs the resulting state.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

internal suspend fun ConversationControllerImpl.checkFileUploadAccess(scope: CoroutineScope) {
    graphQLApi.isFileUploadEnabled().run {
        // A failed query or null data falls back to true, so uploads stay enabled unless the
        // server explicitly returns false.
        isFileUploadEnabled = (this as? ApiResponse.Success)?.data ?: true
        scope.logForObject(
            Logger.Level.VERBOSE,
            "File upload is ${if (isFileUploadEnabled) "en" else "dis"}abled for this project",
            null
        )
    }
}
