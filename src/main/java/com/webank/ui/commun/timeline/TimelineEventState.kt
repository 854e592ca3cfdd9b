package com.webank.ui.commun.timeline

/**Timeline event common state for all timeline event UI*/
data class TimelineEventState(
    val timeLine: List<TimeLineItem>,
    val hasNext: Boolean,
    val isLoading: Boolean,
    val isError: Boolean
) {
    companion object {
        /**
         * Empty timeline, not loading, no error, no further page.
         */
        val EMPTY = TimelineEventState(listOf(), hasNext = false, isLoading = false, isError = false)

        /** The given state with the given rows, marked as loading. */
        fun withLoading(timelineEventState: TimelineEventState, items: List<TimeLineItem>) =
            timelineEventState.copy(timeLine = items, isLoading = true)
    }
}
