/*
 * Defines the catalogue of analytics events, each pairing a fixed event name with a map of tracked
 * parameters. Parameters come from three helper functions that read the current authentication
 * option and visitor id, the ongoing conversation, or the active targeting rule. Most events are
 * singleton objects built once, so their params getters merge freshly read values into the stored
 * map with putAll, overwriting the stale keys and keeping any other entries already in it.
 * SessionFinished is the exception: a new instance is built per event, and its cause and error are
 * added once during construction.
 */
package com.quavitro.conversation.sdk.feature.tracking

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor

/**
 * Returns a new map on each call. When no authentication option is stored, AUTH_OPTION becomes an
 * empty string and isAnonymous is false.
 */
private fun authParams(): MutableMap<TrackedParam, String?> {
    val map = mutableMapOf<TrackedParam, String?>()
    val authenticationOption = AuthenticationOption.fromPreferences()
    val isAnonymous = authenticationOption is AuthenticationOption.Anonymous
    val deviceId =
        PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.visitor.vuid", "", false) as String?
    map[TrackedParam.AUTH_OPTION] = authenticationOption?.trackingApiValue() ?: ""
    // The two vuid keys are mutually exclusive: with an anonymous option and vuid "v1",
    // ANONYMOUS_VUID is "v1" and AUTHENTICATED_VUID is null; otherwise, including when no option
    // is stored, the values swap.
    map[TrackedParam.ANONYMOUS_VUID] = if (isAnonymous) deviceId else null
    map[TrackedParam.AUTHENTICATED_VUID] = if (isAnonymous) null else deviceId

    return map
}

/**
 * With no ongoing conversation, CONV_ID is sent as an empty string rather than being left out.
 */
private fun conversationParams(): MutableMap<TrackedParam, String?> {
    val ongoingConversation = QuaviTroSDK.conversationController.ongoingConversation()
    return mutableMapOf(
        TrackedParam.CONV_ID to (ongoingConversation?.conversationId ?: "")
    )
}

/**
 * With no active targeting rule, TARGETING_RULE_ID is an empty string.
 */
private fun targetingParams(): MutableMap<TrackedParam, String?> {
    val activeTargetingRule = QuaviTroSDK.targetingController.activeTargetingRule()
    return mutableMapOf(
        TrackedParam.TARGETING_RULE_ID to (activeTargetingRule?.id ?: "")
    )
}

/**
 * Params are built in the constructor. Subclasses whose values may change override params so
 * those values are read afresh into the same map on each access; the default params that
 * TrackingApi adds to it stay.
 */
sealed class TrackedEvent(
    open val name: String = "engagement.tag.loaded",
    open val params: MutableMap<TrackedParam, String?> = LinkedHashMap()
) {
    // Chatbox events
    sealed class Chatbox(val eventName: String) : TrackedEvent(eventName, conversationParams()) {
        override val name: String
            get() = eventName

        /**
         * The constructor argument is read only once, when each object is first created; this
         * getter overwrites CONV_ID with the current conversation on every read, mutating the
         * shared map.
         */
        override val params: MutableMap<TrackedParam, String?>
            get() = super.params.apply { putAll(conversationParams()) }

        object ConvNotRouted : Chatbox("conversations.chatbox.conversationRefused")

        object ConvStarted : Chatbox("conversations.chatbox.conversationStarted")

        sealed class Video(val videoEventName: String) : Chatbox(videoEventName) {
            /**
             * Returns the same string that was passed up to Chatbox, so name matches eventName for
             * every video event.
             */
            override val name: String
                get() = videoEventName

            object Displayed : Video("conversations.videobox.opened")

            object Reduced : Video("conversations.videobox.reduced")

            object CameraDetected : Video("conversations.chatbox.videobox.visitorCameraCapability")

            object CameraEnabled : Video("conversations.chatbox.videobox.cameraEnabled")
            object CameraDisabled : Video("conversations.chatbox.videobox.cameraDisabled")

            object MicDetected : Video("conversations.chatbox.videobox.visitorMicroCapability")
            object MicEnabled : Video("conversations.chatbox.videobox.microEnabled")
            object MicDisabled : Video("conversations.chatbox.videobox.microDisabled")
            object VisitorHungUp : Video("conversations.videobox.closed")

            object AgentDisconnected : Video("conversations.video.operatorDisconnected")

            object CameraPermissionGranted : Video("conversations.videobox.permission.video.granted")
            object CameraPermissionRefused : Video("conversations.videobox.permission.video.refused")
            object MicPermissionGranted : Video("conversations.videobox.permission.audio.granted")
            object MicPermissionRefused : Video("conversations.videobox.permission.audio.refused")
        }

        object ConvRestored : Chatbox("conversations.chatbox.conversationRestored")

        object GdprDisplayed : Chatbox("conversations.chatbox.gdprDisplayed")

        object GdprAccepted : Chatbox("conversations.chatbox.gdprAccepted")

        object GdprMoreInfoClicked : Chatbox("conversations.chatbox.settingsGDPRClicked")

        object AttachFileClicked : Chatbox("conversations.chatbox.attachFileClicked")

        object EmojiSent : Chatbox("conversations.chatbox.emojiSent")

        object ChatboxClosed : Chatbox("conversations.chatbox.reduceButtonClicked")
    }

    // SDK management events
    sealed class Sdk : TrackedEvent() {
        /**
         * Set after the TrackedEvent constructor has already stored the same default name, so both
         * sources agree. Sdk params stay an empty map.
         */
        val eventName: String = "engagement.tag.loaded"

        override val name: String
            get() = eventName

        object Loaded : Sdk()
    }

    // Rules followed events in SDK
    sealed class Targeting(val eventName: String) : TrackedEvent(eventName, targetingParams()) {
        override val name: String
            get() = eventName

        /**
         * Same refresh pattern as Chatbox: TARGETING_RULE_ID is rewritten from the current rule on
         * each read.
         */
        override val params: MutableMap<TrackedParam, String?>
            get() = super.params.apply { putAll(targetingParams()) }

        /**
         * Each of these objects reports the rule id that is active when its params are read.
         */
        object RuleTriggered : Targeting("engagement.rule.executed")

        object RuleMissed : Targeting("engagement.rule.displayMissed")
    }

    // Visitor authentication events
    sealed class Auth(val eventName: String) : TrackedEvent(eventName, authParams()) {
        override val name: String
            get() = eventName

        /**
         * As an object, this reads auth params afresh on each access of params.
         */
        object SessionStarted : Auth("engagement.visitor.authentication.authenticated.session.started") {
            override val params: MutableMap<TrackedParam, String?>
                get() = super.params.apply { putAll(authParams()) }
        }

        /**
         * A class rather than an object, so authParams is read at each construction and is not
         * refreshed afterwards.
         */
        class SessionFinished(e: Exception?) :
            Auth("engagement.visitor.authentication.authenticated.session.finished") {
            init {
                // A null exception is treated as a normal logout. Any exception, even one without
                // a message, is reported as "error".
                params[TrackedParam.AUTH_CAUSE] =
                    if (e == null) "logout" else "error"
                // Null when there is no exception or when the exception has no message.
                params[TrackedParam.AUTH_ERROR] = e?.message
            }
        }
    }
}
