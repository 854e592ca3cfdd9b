/*
 * Places, restyles or removes a floating conversation button in the current activity's content
 * frame. Setup and every listener callback funnel into updateChatButton, which does its work
 * inside QuaviTroSDK.uiSdkScope. The callbacks cover activity changes, new messages, conversation
 * updates and targeting availability. updateChatButton reads the option and the nullable
 * controller fields on every call, so the button reflects their state at the latest update. A tap
 * goes through ChatboxOpenClickListener, which reads chatboxController only at that moment.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.NoOpConversationListener
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener

internal class DefaultFloatingButtonControllerImpl :
    NoOpConversationListener(),
    DefaultFloatingButtonController,
    TargetingListener,
    ActivityLifecycleController.CurrentActivityUpdatedListener {

    /**
     * Read on every update. While this and conversationController are both null, the button counts
     * as unavailable and is removed.
     */
    internal var targetingController: TargetingControllerImpl? = null
    internal var conversationController: ConversationControllerImpl? = null
    /**
     * Read only when the button is tapped, so it can be set after the button appears.
     */
    internal var chatboxController: ChatboxControllerImpl? = null

    /**
     * Gets this controller as its listener, and its activityRef supplies the activity that each
     * update works on.
     */
    val activityLifecycleController: ActivityLifecycleController =
        ActivityLifecycleController(listener = this)

    /**
     * Defaults to Enabled with the default configuration, so the button can show before
     * setupDefaultFloatingButton is called.
     */
    internal var option: DefaultFloatingButtonOption = DefaultFloatingButtonOption.Enabled()

    override fun onCurrentActivityUpdated() {
        updateChatButton()
    }

    override fun onNewMessageReceived(content: String) {
        updateChatButton()
    }

    override fun onOngoingConversationUpdated(conversation: OngoingConversation?) {
        updateChatButton()
    }

    override fun onActiveTargetingRuleAvailabilityUpdated(available: Boolean) {
        updateChatButton()
    }

    override fun setupDefaultFloatingButton(option: DefaultFloatingButtonOption) {
        QuaviTroSDK.uiSdkScope {
            logForObject(Logger.Level.VERBOSE, "Setting up default Conversation button.", null)
            // Stored before updateChatButton so that the refresh applies the new option.
            this@DefaultFloatingButtonControllerImpl.option = option
            updateChatButton()
        }
    }

    @Suppress("ComplexMethod")
    internal fun updateChatButton() = QuaviTroSDK.uiSdkScope {
        // When no activity is available, nothing is shown or removed.
        activityLifecycleController.activityRef?.get()?.also { activity ->
            val rule = targetingController?.activeRule
            val isAvailable: Boolean = targetingController?.targetingRuleAvailable ?: false
            val ongoing = conversationController?.currentConversation
            logForObject(Logger.Level.VERBOSE, "updateChatButton ongoing:${ongoing != null} rule:$isAvailable", null)

            // Example: with the option Enabled, no ongoing conversation and no available rule,
            // control goes to the else branch and removes any existing button. Disabled always
            // goes there.
            if (option is DefaultFloatingButtonOption.Enabled && (ongoing != null || isAvailable)) {
                val lastVisitorMessageId: String = PreferencesAccessor.readPreference(
                    "com.quavitro.conversation.sdk.visitor.lastMessageId",
                    "",
                    false
                )
                val lastReceivedMessageId = conversationController?.conversation?.getLastMessage()?.messageId.orEmpty()
                // The badge shows only when both ids are non-blank and differ. A received m2
                // against a visitor m1 gives true, and a blank id on either side gives false.
                val newMessagesBadge =
                    !lastReceivedMessageId.isBlank() && !lastVisitorMessageId.isBlank() && lastReceivedMessageId != lastVisitorMessageId

                // An ongoing conversation's channel wins over the rule's. The elvis covers the
                // whole if, so a null channel from either source falls back to CHAT, not to the
                // other source.
                val conversationChannel = if (ongoing != null) {
                    ongoing.conversationChannel
                } else {
                    rule?.conversationChannel
                } ?: ConversationChannel.CHAT

                val configuration = option.configuration

                // The listener becomes null when the activity's exact class is in
                // excludedActivities. On those screens no button is created or restyled, and an
                // existing one is not removed.
                val view = ChatboxOpenClickListener(
                    controller = this@DefaultFloatingButtonControllerImpl,
                    activity = activity
                ).takeUnless {
                    activity::class.java in excludedActivities
                }
                // A button already in the content frame is reused and keeps its click listener.
                // Only a newly created button gets this listener and is added.
                val chatButtonView = view?.let {
                    activity.findViewById<FrameLayout>(android.R.id.content)
                        ?.findViewById<DefaultFloatingButton>(R.id.quavitro_sdk_default_floating_button)
                        ?: DefaultFloatingButton(activity).also { button ->
                            button.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                            button.setOnClickListener(it)
                            button.logForObject(Logger.Level.VERBOSE, "Showing default conversation button.", null)
                            activity.findViewById<FrameLayout>(android.R.id.content)?.addView(button)
                        }
                }

                chatButtonView?.apply {
                    this.logForObject(
                        Logger.Level.VERBOSE,
                        "update ${conversationChannel.name} badge:$newMessagesBadge",
                        null
                    )
                    // The cast holds for buttons created here. setMargins takes left, top, right
                    // and bottom, so start and end are applied as left and right.
                    val layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = configuration.anchor
                        setMargins(
                            configuration.margins.start,
                            configuration.margins.top,
                            configuration.margins.end,
                            configuration.margins.bottom
                        )
                    }
                    this.layoutParams = layoutParams
                    this.binding.button.backgroundTintList = ColorStateList.valueOf(configuration.backgroundTint)
                    this.binding.icon.apply {
                        // Uses the configured icon for the channel, or the default chat drawable
                        // when none is mapped.
                        setImageResource(
                            configuration.iconResIds[conversationChannel] ?: R.drawable.quavitro_sdk_ic_chat
                        )
                        this.imageTintList = ColorStateList.valueOf(configuration.iconTint)
                    }
                    this.binding.quavitroSdkConversationButtonBadge.apply {
                        if (newMessagesBadge) {
                            this.visibility = View.VISIBLE
                        } else {
                            this.visibility = View.GONE
                        }
                    }
                    this.invalidate()
                }
            } else {
                // Removal runs only when a button is already present in the content frame.
                activity.findViewById<FrameLayout>(android.R.id.content)?.findViewById<DefaultFloatingButton>(
                    R.id.quavitro_sdk_default_floating_button
                )?.apply {
                    activity.logForObject(Logger.Level.VERBOSE, "Hiding default conversation button.", null)
                    activity.findViewById<FrameLayout>(android.R.id.content)?.removeView(this)
                }
            }
        }
    }
}
