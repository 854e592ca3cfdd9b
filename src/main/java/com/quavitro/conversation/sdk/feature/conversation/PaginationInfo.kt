/*
 * Pagination state for a page of past messages: the next-page cursor and a more-pages flag.
 */
package com.quavitro.conversation.sdk.feature.conversation

class PaginationInfo(val cursor: String,
                     val hasMore: Boolean)
