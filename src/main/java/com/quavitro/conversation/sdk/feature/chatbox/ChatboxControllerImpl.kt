/*
 * Opens the chatbox, closes it and stores its look-and-feel configuration, with every request run
 * inside QuaviTroSDK.uiSdkScope and gated on the SDK being ACTIVATED. Opening also needs an active
 * targeting rule or an ongoing conversation, read from the two collaborator controllers. Those
 * collaborators and the activity tracker start null, and while they are null they count as "no
 * rule", "no conversation" and "no activity". A stored configuration is read later by chatbox
 * views such as ChatboxErrorView, and registered listeners are pushed the new value only while an
 * activity is tracked.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import android.content.Intent
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentActivity
import com.quavitro.conversation.sdk.feature.chatbox.attachment.ImageAttachmentViewerActivity
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.ActivityLifecycleController
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.utility.send

/**
 * Implements ChatboxController. Every call runs inside QuaviTroSDK.uiSdkScope, and presenting or
 * dismissing does nothing but log unless the SDK is ACTIVATED.
 */
internal class ChatboxControllerImpl : ChatboxController {

    var activityLifecycleController: ActivityLifecycleController? = null

    var targetingController: TargetingControllerImpl? = null

    var conversationController: ConversationControllerImpl? = null

    /**
     * Starts as a default ChatboxConfiguration, so views that read it before setupChatbox runs get
     * default styling.
     */
    var configuration = ChatboxConfiguration()

    /**
     * Receives every configuration passed to setupChatbox, but only when an activity is currently
     * tracked.
     */
    val configurationListeners: ArrayList<ChatboxConfigurationListener> = ArrayList()

    override var listeners: List<ChatboxListener> = ArrayList()

    override val isChatboxPresented: Boolean
        get() {
            // A null tracker or a cleared weak reference gives null, which matches none of the
            // types below, so the result is false.
            val currentActivity = activityLifecycleController?.activityRef?.get()
            // Video, attachment and image-viewer screens count as part of the chatbox, so this
            // stays true while the user is on any of them.
            return currentActivity is ChatboxActivity || currentActivity is VideoLobbyActivity || currentActivity is VideoActivity || currentActivity is AttachmentActivity || currentActivity is ImageAttachmentViewerActivity
        }

    override fun dismissChatbox() {
        QuaviTroSDK.uiSdkScope {
            if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                // Closing is done by posting an event rather than calling the activity directly,
                // so the effect depends on a ChatboxActivity receiving it.
                send(ChatboxActivity.DismissChatboxEvent())
            } else {
                logForObject(
                    QuaviTroSDK,
                    Logger.Level.INFO,
                    "dismissChatbox: SDK is not activated. Please call QuaviTroSDK.activate() and retry.",
                    null
                )
            }
        }
    }

    override fun presentChatbox(context: Context) {
        QuaviTroSDK.uiSdkScope {
            if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                // A missing targeting controller counts as no rule.
                val targetingRuleAvailable = targetingController?.targetingRuleAvailable ?: false
                // A missing conversation controller also counts as no ongoing conversation.
                val conversationOngoing = conversationController?.currentConversation != null

                // Either condition is enough: with no targeting rule but a current conversation,
                // the chatbox still opens.
                if (targetingRuleAvailable || conversationOngoing) {
                    logForObject(
                        this,
                        Logger.Level.VERBOSE,
                        "Presenting chatbox.",
                        null
                    )
                    val intent = Intent(context, ChatboxActivity::class.java).apply {
                        // Android needs this flag when the caller passes a non-Activity context
                        // such as the application context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    logForObject(
                        this,
                        Logger.Level.WARNING,
                        "Preventing the chatbox opening. There is no conversation ongoing and active targeting rule is not available.",
                        null
                    )
                }
            } else {
                logForObject(
                    QuaviTroSDK,
                    Logger.Level.INFO,
                    "presentChatbox: SDK is not activated. Please call QuaviTroSDK.activate() and retry.",
                    null
                )
            }
        }
    }

    override fun setupChatbox(configuration: ChatboxConfiguration) {
        QuaviTroSDK.uiSdkScope {
            logForObject(
                this,
                Logger.Level.VERBOSE,
                "Setting up Chatbox configuration.",
                null
            )
            // The parameter has the same name as the property, so the qualified receiver is needed
            // to assign the property rather than the parameter.
            this@ChatboxControllerImpl.configuration = configuration

            val currentActivity = activityLifecycleController?.activityRef?.get()
            // With no tracked activity, the new configuration is only stored, and it takes effect
            // when views next read it.
            if (currentActivity != null) {
                configurationListeners.forEach {
                    it.onChatboxConfigurationChanged(configuration)
                }
            }
        }
    }
}
