package com.quavitro.conversation.sdk.feature.conversation

/**
 * @property conversations List of [SdkMessage] corresponding to a conversation page
 * @property paginationInfo Indicates if there are more pages and the cursor value to fetch the next page
 */
class PaginatedPastConversation(val conversations: List<SdkMessage>, val paginationInfo: PaginationInfo)
