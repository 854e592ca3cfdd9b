/*
 * Keeps one targeting rule and polls the server through GraphQLApi every 30 seconds to learn
 * whether that rule is currently triggered, sending each result to the registered listeners.
 * Polling starts from activateTargetingRule, from registerUserNavigation, or when the ongoing
 * conversation ends, and it runs only while conversationController reports no current
 * conversation. Every start first calls stopPolling. The flow reads activeRule and navigationId on
 * each tick, and targetingRuleAvailable keeps the last published value. A false result, a failed
 * request or a new conversation stops polling and reports false.
 */
package com.quavitro.conversation.sdk.feature.targeting

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.NoOpConversationListener
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.type.Language
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class TargetingControllerImpl(val graphQLApi: GraphQLApi) :
    NoOpConversationListener(), TargetingController {

    /**
     * While this is null, activateTargetingRule does nothing at all, not even saving the rule.
     */
    var conversationController: ConversationControllerImpl? = null
    /**
     * The polling flow reads this again on every loop, so a rule replaced during polling is used
     * from the next tick on.
     */
    var activeRule: TargetingRule? = null
    /**
     * The last value published. updateTargetingRuleAvailability compares against it, so tracking
     * events fire only on a change.
     */
    var targetingRuleAvailable = false
    /**
     * stopPolling cancels this job but does not clear the reference; each new polling start
     * replaces it.
     */
    var pollingJob: Job? = null
    /**
     * Sent with every poll request. registerUserNavigation replaces it before it reactivates any
     * rule.
     */
    var navigationId: UUID = UUID.randomUUID()

    // Checks the active rule every 30 seconds, as long as it is collected
    private val targetingRuleAvailabilityFlow = flow {
        // A cold flow, so each collector runs its own loop. The first request is sent as soon as
        // collection starts. The loop ends only when the collecting coroutine is cancelled, at the
        // cancellable delay or the call. While activeRule is null it sends nothing and just waits.
        while (true) {
            val rule = activeRule

            if (rule != null) {
                val apiResponse = graphQLApi.triggerTargetingRule(navigationId, rule)
                emit(apiResponse)
            }

            delay(30000L)
        }
    }

    /**
     * Any exception from the request or from collect ends the polling job. The handler logs it and
     * then publishes false, which tracks RuleMissed if the last value was true.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logForObject(
            this@TargetingControllerImpl,
            Logger.Level.ERROR,
            "Error polling the targeting rule availability",
            throwable
        )
        stopPolling()
        updateTargetingRuleAvailability(available = false)
    }

    fun updateTargetingRuleAvailability(available: Boolean) {
        logForObject(
            this,
            Logger.Level.VERBOSE,
            "updateTargetingRuleAvailability to $available"
        )

        // For example, true then false tracks RuleMissed, while false then false tracks nothing,
        // though listeners below are still notified.
        if (targetingRuleAvailable != available) {
            val event = if (available) {
                TrackedEvent.Targeting.RuleTriggered
            } else {
                TrackedEvent.Targeting.RuleMissed
            }

            track(event)
        }

        targetingRuleAvailable = available

        // Notify SDK users of the update
        QuaviTroSDK.uiSdkScope {
            // Listeners are notified on every call, even when the value has not changed.
            listeners.forEach {
                it.onActiveTargetingRuleAvailabilityUpdated(targetingRuleAvailable)
            }
        }

        // Since non-Success responses count as false, one missed or failed poll stops polling
        // until a rule is activated again or a conversation ends.
        if (!targetingRuleAvailable) {
            stopPolling()
        }
    }

    companion object {}

    // region <TargetingController>

    override var listeners: MutableList<TargetingListener> = ArrayList()

    override var language: LanguageOption = LanguageOption.Default
        set(value) {
            // Every assignment also pushes the resolved language into graphQLApi, so later
            // requests use it.
            field = value

            // Default takes the Language constant named like the lowercased device language, as
            // QuaviTroSDK does. If Language has no constant of that name, the current language is kept.
            graphQLApi.language = when (value) {
                is LanguageOption.Custom -> value.value
                is LanguageOption.Default -> Language.values().firstOrNull {
                    // For example, a device language of "de" matches only a constant whose name is
                    // exactly "de".
                    it.name == Locale.getDefault().language.lowercase(Locale.getDefault())
                } ?: graphQLApi.language
            }
        }

    override fun activateTargetingRule(targetingRule: TargetingRule) {
        // The whole activation runs inside uiSdkScope, so the state checks below happen there and
        // not on the caller's stack.
        QuaviTroSDK.uiSdkScope {
            stopPolling()

            val controller = conversationController
            if (controller != null) {
                if (controller.currentConversation == null) {
                    logForObject(
                        this,
                        Logger.Level.VERBOSE,
                        "Saving targeting rule."
                    )
                    // The rule is saved even when the SDK is not activated, so a later
                    // KeepActiveRule navigation or the end of a conversation can still poll it.
                    activeRule = targetingRule

                    if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                        stopPolling()

                        val currentController = conversationController
                        // The conversation state is checked again before launching, and the job
                        // runs on Dispatchers.Default with the shared exceptionHandler.
                        if (currentController != null && currentController.currentConversation == null) {
                            logForObject(
                                this@TargetingControllerImpl,
                                Logger.Level.VERBOSE,
                                "Start targeting rule availability polling."
                            )
                            pollingJob = QuaviTroSDK.sdkScope.launch(
                                context = Dispatchers.Default + exceptionHandler
                            ) {
                                // A response that is not ApiResponse.Success, or has null data, is
                                // treated as unavailable.
                                targetingRuleAvailabilityFlow.collect { apiResponse ->
                                    val available =
                                        (apiResponse as? ApiResponse.Success)?.data ?: false

                                    logForObject(
                                        this@launch,
                                        Logger.Level.VERBOSE,
                                        "Polled the targeting rule availability: $available"
                                    )
                                    updateTargetingRuleAvailability(available)
                                }
                            }
                        }
                    } else {
                        logForObject(
                            QuaviTroSDK,
                            Logger.Level.INFO,
                            "activateTargetingRule: SDK is not activated. " +
                                    "Please call QuaviTroSDK.activate() and retry."
                        )
                    }
                } else {
                    logForObject(
                        this,
                        Logger.Level.WARNING,
                        "Cannot activate the targeting rule, there is an ongoing conversation."
                    )
                    // While a conversation is ongoing, the new rule is not saved and listeners get
                    // false.
                    updateTargetingRuleAvailability(available = false)
                }
            }
        }
    }

    override fun activeTargetingRule(): TargetingRule? = activeRule

    override fun isActiveTargetingRuleAvailable(): Boolean = targetingRuleAvailable

    override fun registerUserNavigation(navigationOption: NavigationOption) {
        QuaviTroSDK.uiSdkScope {
            // A fresh id is set before any reactivation below, so the restarted polling sends the
            // new id.
            navigationId = UUID.randomUUID()

            if (conversationController?.currentConversation != null) {
                // ConvRestored is tracked whenever the user navigates while a conversation is
                // still current.
                track(TrackedEvent.Chatbox.ConvRestored)
            }

            when (navigationOption) {
                is NavigationOption.ClearActiveRule -> {
                    stopPolling()
                    updateTargetingRuleAvailability(available = false)
                    // The rule is cleared after false is published, so KeepActiveRule later has
                    // nothing to reactivate.
                    activeRule = null
                }
                is NavigationOption.KeepActiveRule -> {
                    activeRule?.let {
                        // Re-running activation with the same rule restarts polling under the new
                        // navigationId.
                        activateTargetingRule(it)
                    }
                }
                is NavigationOption.ActivateNewRule -> {
                    activateTargetingRule(navigationOption.targetingRule)
                }
            }
        }
    }

    /**
     * Cancels only the job. activeRule and targetingRuleAvailable are left unchanged.
     */
    fun stopPolling() {
        pollingJob?.let {
            logForObject(
                this@TargetingControllerImpl,
                Logger.Level.VERBOSE,
                "Stop targeting rule availability polling."
            )
            it.cancel()
        }
    }

    // endregion

    // region <ConversationListener>

    override fun onOngoingConversationUpdated(conversation: OngoingConversation?) {
        // A null conversation means none is ongoing. Polling then restarts for the saved rule
        // without checking the SDK activation status, and with no saved rule the flow only waits.
        when (conversation) {
            null -> {
                stopPolling()

                val controller = conversationController
                if (controller != null && controller.currentConversation == null) {
                    logForObject(
                        this@TargetingControllerImpl,
                        Logger.Level.VERBOSE,
                        "Start targeting rule availability polling."
                    )
                    pollingJob = QuaviTroSDK.sdkScope.launch(
                        context = Dispatchers.Default + exceptionHandler
                    ) {
                        targetingRuleAvailabilityFlow.collect { apiResponse ->
                            val available = (apiResponse as? ApiResponse.Success)?.data ?: false

                            logForObject(
                                this@launch,
                                Logger.Level.VERBOSE,
                                "Polled the targeting rule availability: $available"
                            )
                            updateTargetingRuleAvailability(available)
                        }
                    }
                }
            }
            else -> {
                // Any ongoing conversation stops polling and reports the rule as unavailable.
                stopPolling()
                updateTargetingRuleAvailability(available = false)
            }
        }
    }

    // endregion
}
