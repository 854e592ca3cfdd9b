package com.webank.androidapp.livechat

import android.content.Context
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.ConversationListener
import com.quavitro.conversation.sdk.feature.conversation.IncomingMessageAvatar
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.visitor.CustomData
import com.webank.core.AppLiveChat
import com.webank.core.AppLogger
import com.webank.core.LiveChatAvailabilityState
import com.webank.core.LiveChatState
import com.webank.core.model.Result
import com.webank.domain.authentication.token.GetUserRoleUseCase
import com.webank.domain.authentication.token.model.UserRole
import com.webank.repo.account.livechat.LiveChatCustomData
import com.webank.repo.account.livechat.RetrieveLiveChatCustomDataUseCase
import com.webank.repo.account.livechat.RetrieveLiveChatTokenUseCase
import com.webank.repo.account.livechat.RetrieveTargetingRuleUseCase
import com.webank.utils.AppConfig
import com.webank.utils.ConsentManager
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.session.SessionTimerHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URI
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LiveChatProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: AppLogger,
    private val userRoleUseCase: GetUserRoleUseCase,
    private val customDataUseCase: RetrieveLiveChatCustomDataUseCase,
    private val tokenUseCase: RetrieveLiveChatTokenUseCase,
    private val targetingRuleUseCase: RetrieveTargetingRuleUseCase,
    private val appConfig: AppConfig,
    private val consentManager: ConsentManager,
    private val dispatcherProvider: DefaultDispatcherProvider,
    private val sessionTimerHandler: SessionTimerHandler
) : AppLiveChat, AuthenticationOption.JWEProvider {

    /**
     * Only availability and hasNewMessage are changed here. All other fields keep their DEFAULT
     * values.
     */
    private val state = MutableStateFlow(LiveChatState.DEFAULT)
    override fun getLiveChatState(): StateFlow<LiveChatState> = state

    private var targetingListener: TargetingListener? = null
    private var conversationListener: ConversationListener? = null

    init {
        CoroutineScope(Dispatchers.Default).launch {
            // Each CUSTOMER emission repeats activation and chatbox setup. Other roles do nothing
            // here and leave any earlier activation in place.
            userRoleUseCase.execute().collect { userRole ->
                if (userRole == UserRole.CUSTOMER) {
                    // With the consent granted the SDK asks no GDPR question. Without it, the SDK
                    // is given the cookie policy URL as its legal link.
                    val gdprMode: GDPROption = if (consentManager.hasConsentFor("c:SJepbKjG7:")) {
                        GDPROption.Disabled
                    } else {
                        // URI throws URISyntaxException on a malformed cookie policy URL, which
                        // stops this collector before activation.
                        GDPROption.Enabled(
                            option = GDPREnabledOption.LegalUrl(
                                URI(appConfig.cookiePolicyUrl)
                            )
                        )
                    }
                    // Secured authentication makes the SDK call onJWERequested on this provider
                    // whenever it needs a token.
                    QuaviTroSDK.activate(
                        appConfig.xitiPort,
                        AuthenticationOption.Secured(jweProvider = this@LiveChatProvider),
                        gdprMode,
                        object : QuaviTroSDK.Callback {
                            override fun onSuccess() {

                                // Listeners are attached only after activation succeeds, because
                                // the controllers are used only once the SDK is active.
                                targetingListener?.let { QuaviTroSDK.targetingController.listeners.remove(it) }
                                val newTargetingListener = object :
                                    TargetingListener {
                                    override fun onActiveTargetingRuleAvailabilityUpdated(available: Boolean) {
                                        val hasOngoingConversation = QuaviTroSDK.conversationController.ongoingConversation() != null
                                        // An ongoing conversation keeps the chat AVAILABLE even
                                        // when the targeting rule reports unavailable, so a
                                        // visitor mid-conversation can still reach it.
                                        val isAvailable = if (available || hasOngoingConversation) {
                                            LiveChatAvailabilityState.AVAILABLE
                                        } else {
                                            LiveChatAvailabilityState.UNAVAILABLE
                                        }
                                        state.update { currentState -> currentState.copy(availability = isAvailable) }
                                        logger.logDebug("quaviTro targeting rule is $available")
                                    }
                                }
                                targetingListener = newTargetingListener
                                QuaviTroSDK.targetingController.listeners.add(newTargetingListener)

                                conversationListener?.let { QuaviTroSDK.conversationController.listeners.remove(it) }
                                val newConversationListener = object :
                                    ConversationListener {
                                    override fun onNewMessageReceived(content: String) {
                                        // Each incoming message counts as user activity, so the
                                        // session timer restarts while a conversation is going on.
                                        sessionTimerHandler.resetSession()
                                        // The unread flag is raised only while the chatbox is
                                        // hidden, since a shown chatbox already displays the
                                        // message. connect() clears it when it presents the
                                        // chatbox.
                                        if (!QuaviTroSDK.chatboxController.isChatboxPresented) {
                                            state.update { currentState -> currentState.copy(hasNewMessage = true) }
                                        }
                                    }

                                    override fun handleClickedUrl(uri: Uri): Boolean {
                                        // Returning false for every URL means no link is handled
                                        // by this listener.
                                        return false
                                    }

                                    override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
                                        val visitorController = QuaviTroSDK.visitorController
                                        val customData: MutableList<CustomData> = mutableListOf()
                                        val uuid = customDataUseCase.localUserUseCase.repository.getUserUuid()
                                        val localUser = customDataUseCase.localUserUseCase.repository.getLocalUser()
                                        // Custom data needs both a non-empty UUID and a local
                                        // user. Otherwise the result is a Failure and the list
                                        // sent below stays empty.
                                        val customDataResult = if (!uuid.isNullOrEmpty() && localUser != null) {
                                            Result.Success(
                                                LiveChatCustomData(
                                                    uuid,
                                                    localUser.firstName,
                                                    localUser.lastName,
                                                    localUser.userEmail
                                                )
                                            )
                                        } else {
                                            Result.Failure(
                                                com.webank.core.model.Error(
                                                    exception = Exception("Live chat custom data not found")
                                                )
                                            )
                                        }
                                        if (customDataResult is Result.Success) {
                                            customDataResult.data.let { userCustomData ->
                                                customData.add(CustomData.fromString("UUID", userCustomData.uuid))
                                                customData.add(CustomData.fromString("Email", userCustomData.email))
                                                // Email is always sent with the UUID, but first and
                                                // last name are added only when non-null.
                                                userCustomData.firstName?.let { customData.add(CustomData.fromString("Prénom", it)) }
                                                userCustomData.lastName?.let { customData.add(CustomData.fromString("Nom", it)) }
                                            }
                                            logger.logDebug("quaviTro custom data to send $customData")
                                        } else if (customDataResult is Result.Failure) {
                                            logger.logWarning("quaviTro custom data not sent. Some missing fields")
                                        }
                                        // This runs on every conversation update, including with
                                        // an empty list when the custom data was missing.
                                        visitorController.registerCustomData(customData,
                                            callback = object : QuaviTroSDK.Callback {
                                                override fun onSuccess() {
                                                    logger.logDebug("iAdvise vistor custom data send")
                                                }

                                                override fun onFailure(throwable: Throwable) {
                                                    logger.logThrowable("TAG: QUAVITRO", throwable)
                                                }
                                            })
                                    }
                                }
                                conversationListener = newConversationListener
                                QuaviTroSDK.conversationController.listeners.add(newConversationListener)
                                QuaviTroSDK.notificationController.enablePushNotifications(object :
                                    QuaviTroSDK.Callback {
                                    override fun onSuccess() {
                                        logger.logInfo("quaviTro push notification enabled")
                                    }

                                    override fun onFailure(throwable: Throwable) {
                                        logger.logWarning("quaviTro enable push notification fail")
                                    }
                                })
                                // The targeting rule is fetched on the IO dispatcher after
                                // activation, because activating it needs an active SDK.
                                CoroutineScope(dispatcherProvider.io)
                                    .launch {
                                        val targetingRule = targetingRuleUseCase.execute()
                                        // Success does not mark the chat available here.
                                        // Availability arrives later through the targeting
                                        // listener. Only a Failure forces UNAVAILABLE.
                                        if (targetingRule is Result.Success) {
                                            QuaviTroSDK.targetingController.activateTargetingRule(
                                                TargetingRule(
                                                    UUID.fromString(targetingRule.data),
                                                    ConversationChannel.CHAT
                                                )
                                            )
                                            logger.logInfo("quaviTro targeting rule ${targetingRule.data}")
                                        } else if (targetingRule is Result.Failure) {
                                            logger.logWarning("quaviTro retrieve targeting rule error ${targetingRule.error}")
                                            state.update { currentState -> currentState.copy(availability = LiveChatAvailabilityState.UNAVAILABLE) }
                                        }
                                    }

                                logger.logInfo("quaviTro activated Success")
                            }

                            override fun onFailure(throwable: Throwable) {
                                // A failed activation leaves no listeners registered, so
                                // UNAVAILABLE stays until a later CUSTOMER emission activates the
                                // SDK again.
                                state.update { currentState -> currentState.copy(availability = LiveChatAvailabilityState.UNAVAILABLE) }
                                logger.logWarning("quaviTro activated failure")
                            }
                        })
                    // configure chatbox
                    QuaviTroSDK.chatboxController.setupChatbox(
                        ChatboxConfiguration(
                            mainColor = context.getColor(R.color.surface_support),
                            toolbarBackgroundColor = context.getColor(R.color.surface_base_default),
                            toolbarMainColor = context.getColor(R.color.text_base),
                            toolbarTitle = context.getString(R.string.quavitro_top_bar_title),
                            incomingMessageAvatar = IncomingMessageAvatar.Image(value = AppCompatResources.getDrawable(context,R.drawable.avatar_live_chat)!!),
                            automaticMessage = context.getString(R.string.quavitro_top_bar_automatic_message)
                        )
                    )
                }

            }
        }
    }


    override fun disconnect() {
        QuaviTroSDK.logout()
    }

    override fun connect() {
        sessionTimerHandler.resetSession()
        // Presenting the chatbox restarts the session timer and clears the unread flag, because
        // the messages are now on screen.
        QuaviTroSDK.chatboxController.presentChatbox(context)
        state.update { currentState -> currentState.copy(hasNewMessage = false) }
    }

    override fun onJWERequested(callback: AuthenticationOption.JWECallback) {
        CoroutineScope(dispatcherProvider.io)
            .launch {
                // The token is fetched off the SDK's calling thread. Success and Failure each
                // answer the callback exactly once.
                val result = tokenUseCase.execute()
                if (result is Result.Success) {
                    callback.onJWERetrieved(result.data)
                } else if (result is Result.Failure) {
                    callback.onJWEFailure(result.error)
                }
            }
    }
}
