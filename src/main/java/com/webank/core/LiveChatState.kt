/*
 * Holds the live chat's availability and whether a new message has arrived.
 */
package com.webank.core

data class LiveChatState(
	val availability: LiveChatAvailabilityState,
	val hasNewMessage: Boolean
) {

	override fun toString(): String {
		return "LiveChatState(isLiveChatAvailable=$availability, hasNewMessage=$hasNewMessage)"
	}

	companion object {
		/**
		 * Starting value: availability is UNKNOWN and no new message is flagged.
		 */
		val DEFAULT = LiveChatState(
			availability = LiveChatAvailabilityState.UNKNOWN,
			hasNewMessage = false
		)
	}

}

enum class LiveChatAvailabilityState { UNKNOWN, AVAILABLE, UNAVAILABLE }
