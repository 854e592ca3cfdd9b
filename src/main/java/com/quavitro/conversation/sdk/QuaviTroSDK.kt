/*
 * Serves as the single entry point of the SDK. At object initialization it builds one instance of
 * each API client and feature controller and connects them to one another. It then drives the
 * activation state: initiate moves OFF to INITIALIZED, activate moves INITIALIZED to ACTIVATING
 * and then to ACTIVATED once the visitor token arrives, and failures or logout return it to
 * INITIALIZED. Every write to the state from activate runs in a coroutine on the main dispatcher.
 * The visitor authentication request runs on the IO dispatcher. Changing the environment rebuilds
 * every client, but only while the SDK is not in use. clear() wipes the controller state and the
 * stored preferences when the project changes or the visitor logs out.
 */
package com.quavitro.conversation.sdk

import android.app.Application
import android.net.ConnectivityManager
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.emoji2.text.EmojiCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.quavitro.conversation.sdk.feature.conversation.handleStartConversation
import com.quavitro.conversation.sdk.feature.video.VideoEscalationResult
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.google.android.gms.security.ProviderInstaller
import com.quavitro.conversation.sdk.feature.authentication.AuthTokenRefresher
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxController
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.ConversationController
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.LocalMessageProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.ConnectionStatusObserver
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.XmppConnectionController
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonController
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonControllerImpl
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.GraylogWriter
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.notification.NotificationController
import com.quavitro.conversation.sdk.feature.notification.NotificationControllerImpl
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionApi
import com.quavitro.conversation.sdk.feature.targeting.TargetingController
import com.quavitro.conversation.sdk.feature.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.TrackingApi
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.feature.transaction.TransactionController
import com.quavitro.conversation.sdk.feature.transaction.TransactionControllerImpl
import com.quavitro.conversation.sdk.feature.visitor.VisitorController
import com.quavitro.conversation.sdk.feature.visitor.VisitorControllerImpl
import com.quavitro.conversation.sdk.type.Language
import com.quavitro.conversation.sdk.utility.CloseableCoroutineScope
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.SecurityProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/**
 * quaviTro SDK object
 *
 */
@Keep
object QuaviTroSDK {

    /**
     * No code in this object assigns this field. clear() resets it to null, so a logout or a
     * project change drops any provider that was set.
     */
    internal var jweProvider: AuthenticationOption.JWEProvider? = null

    /**
     * Because of the SupervisorJob, one failing child coroutine does not cancel its siblings. The
     * handler logs exceptions that nothing catches. IO is only the default dispatcher, since
     * ioSdkScope and uiSdkScope pick the dispatcher for each launch. logoutSDK closes this scope.
     */
    internal val sdkScope = CloseableCoroutineScope(
        Dispatchers.IO + SupervisorJob() +
            CoroutineExceptionHandler { _, throwable ->
                log(Logger.Level.ERROR, "Error in SDK coroutine scope", throwable)
            }
    )

    /**
     * Logger.Level used in the SDK's Logger, default [Logger.Level.WARNING]
     */
    @Keep
    @JvmStatic
    var logLevel: Logger.Level = Logger.Level.WARNING
        set(value) {
            // Written with android.util.Log directly, so the change is reported without going
            // through the SDK logger whose level is being changed.
            Log.i(this::class.java.simpleName, "[quaviTro SDK] Updating log level from $field to $value")
            field = value
        }

    /**
     * quaviTro SDK environment
     */
    internal var environment: Environment = Environment.ProdHA.instance
        set(value) {
            // A new value is refused, with only an error logged, while the status is ACTIVATING or
            // ACTIVATED. The backing field then keeps its old value.
            when (activationStatus) {
                ActivationStatus.ACTIVATING, ActivationStatus.ACTIVATED ->
                    log(Logger.Level.ERROR, "Impossible to update environment, SDK is in use.")
                else -> {
                    // Setting the same environment again skips the rebuild. Each component
                    // receives the new environment before its client is recreated, so the new
                    // clients are built after the component holds the new value.
                    if (field != value) {
                        graphQLApi.environment = value
                        graphQLApi.log(Logger.Level.VERBOSE, "Resetting graphQL endpoint")
                        // Two Apollo clients are rebuilt, one with auth token handling and one
                        // without, matching how graphQLApi is first built below.
                        graphQLApi.client = graphQLApi.createApolloClient(withAuthTokenHandling = true)
                        graphQLApi.authClient = graphQLApi.createApolloClient(withAuthTokenHandling = false)

                        conversationControllerImpl.environment = value
                        conversationControllerImpl.log(Logger.Level.VERBOSE, "Resetting XMPP controller")
                        // A new XMPP connection controller replaces the current instance and is
                        // built with the environment that was just assigned.
                        conversationControllerImpl.xmppConnectionController =
                            XmppConnectionController(conversationControllerImpl, conversationControllerImpl.environment)

                        satisfactionApi.environment = value
                        satisfactionApi.log(Logger.Level.VERBOSE, "Resetting Satisfaction API endpoint")
                        satisfactionApi.restApi = satisfactionApi.createRestApi()

                        trackingApi.environment = value
                        trackingApi.log(Logger.Level.VERBOSE, "Resetting Tracking API endpoint")
                        trackingApi.restApi = trackingApi.createRestApi()
                    }
                    field = value
                }
            }
        }

    /**
     * Only code inside this module can write the status. Callers outside it can read it to see
     * where the SDK is in the OFF, INITIALIZED, ACTIVATING, ACTIVATED cycle.
     */
    @Keep
    var activationStatus = ActivationStatus.OFF
        internal set

    /**
     * Properties of an object initialize in textual order, so environment, declared above, already
     * holds ProdHA when this apply reads it. That initializer sets the backing field directly
     * without calling the setter, so the setter never touches graphQLApi before graphQLApi exists.
     */
    internal val graphQLApi: GraphQLApi =
        GraphQLApi().apply {
            environment = QuaviTroSDK.environment
            client = createApolloClient(withAuthTokenHandling = true)
            authClient = createApolloClient(withAuthTokenHandling = false)
            // Only a Language constant named exactly like the lowercased device language code, for
            // example "fr", is applied; otherwise the language stays unset until
            // targetingController.language is set.
            val deviceLanguage = Locale.getDefault().language.lowercase(Locale.getDefault())
            Language.values().firstOrNull { it.name == deviceLanguage }?.let { language = it }
        }

    /**
     * Built the same way as graphQLApi: the environment is set first, then the REST client is
     * created from it.
     */
    internal val satisfactionApi = SatisfactionApi().apply {
        environment = QuaviTroSDK.environment
        restApi = createRestApi()
    }

    internal val trackingApi = TrackingApi().apply {
        environment = QuaviTroSDK.environment
        restApi = createRestApi()
    }

    /**
     * The controllers are declared after the APIs, so the API instances they receive are already
     * built. conversationControllerImpl also captures the environment value that applies at this
     * point.
     */
    internal val defaultFloatingButtonControllerImpl = DefaultFloatingButtonControllerImpl()
    internal val chatboxControllerImpl = ChatboxControllerImpl()
    internal val conversationControllerImpl = ConversationControllerImpl(
        graphQLApi = graphQLApi,
        satisfactionApi = satisfactionApi,
        environment = environment
    )
    internal val notificationControllerImpl = NotificationControllerImpl(graphQLApi)
    internal val targetingControllerImpl = TargetingControllerImpl(graphQLApi)
    internal val transactionControllerImpl = TransactionControllerImpl(graphQLApi)
    internal val visitorControllerImpl = VisitorControllerImpl(graphQLApi)

    /**
     * Runs after every property initializer above. For each listener link, the button or targeting
     * controller is first removed from the listener list of any controller it was attached to
     * before, and only then attached to the new one. A null listeners list skips the add or remove
     * without failing.
     */
    init {
        defaultFloatingButtonControllerImpl.conversationController?.listeners?.remove(defaultFloatingButtonControllerImpl)
        defaultFloatingButtonControllerImpl.conversationController = conversationControllerImpl
        conversationControllerImpl.listeners?.add(defaultFloatingButtonControllerImpl)

        defaultFloatingButtonControllerImpl.targetingController?.listeners?.remove(defaultFloatingButtonControllerImpl)
        defaultFloatingButtonControllerImpl.targetingController = targetingControllerImpl
        targetingControllerImpl.listeners?.add(defaultFloatingButtonControllerImpl)

        defaultFloatingButtonControllerImpl.chatboxController = chatboxControllerImpl

        // The transaction controller listens to the same activity lifecycle controller that
        // initiate registers with the Application.
        defaultFloatingButtonControllerImpl.activityLifecycleController
            .listeners
            .add(transactionControllerImpl)

        // The chatbox receives the same lifecycle controller instance as the button, so both see
        // the same activity state.
        chatboxControllerImpl.activityLifecycleController = defaultFloatingButtonControllerImpl.activityLifecycleController
        chatboxControllerImpl.targetingController = targetingControllerImpl
        chatboxControllerImpl.conversationController = conversationControllerImpl

        conversationControllerImpl.chatboxController = chatboxControllerImpl
        conversationControllerImpl.targetingController = targetingControllerImpl
        conversationControllerImpl.defaultFloatingButtonController = defaultFloatingButtonControllerImpl

        targetingControllerImpl.conversationController?.listeners?.remove(targetingControllerImpl)
        targetingControllerImpl.conversationController = conversationControllerImpl
        conversationControllerImpl.listeners?.add(targetingControllerImpl)

        visitorControllerImpl.conversationController = conversationControllerImpl
        conversationControllerImpl.listeners?.add(visitorControllerImpl)
    }

    /**
     * Returns the [ConversationController] of quaviTro SDK.
     * The conversation controller is able to observe and to change the conversation current settings.
     */

    val conversationController: ConversationController
        get() = conversationControllerImpl

    /**
     * Returns the channel through which the visitor will be able to chat to advisors.
     */
    internal val conversationChannel: ConversationChannel? get() {
        // A current conversation takes precedence over the targeting rule. With an ongoing
        // conversation on channel A and an active rule on channel B, the result is A. With no
        // conversation it is B, and with neither it is null.
        val activeRule = targetingControllerImpl.activeRule
        val currentConversation = conversationControllerImpl.currentConversation
        return when {
            currentConversation != null -> currentConversation?.conversationChannel
            activeRule != null -> activeRule.conversationChannel
            else -> null
        }
    }

    /**
     * Returns the [VisitorController] of quaviTro SDK.
     * The visitor controller is able to send or read information to the visitor.
     */
    val visitorController: VisitorController
        get() = visitorControllerImpl

    /**
     * Each of these getters returns the single implementation instance created above, typed as its
     * public interface.
     */
    val defaultFloatingButtonController: DefaultFloatingButtonController
        get() = defaultFloatingButtonControllerImpl

    val chatboxController: ChatboxController
        get() = chatboxControllerImpl

    val notificationController: NotificationController
        get() = notificationControllerImpl

    val targetingController: TargetingController
        get() = targetingControllerImpl

    val transactionController: TransactionController
        get() = transactionControllerImpl

    /**
     * Interface indicating the callback status of an async method
     */
    @Keep
    interface Callback {
        /**
         * activate and activateSdk call these methods from coroutines on
         * Dispatchers.Main.immediate. When activate is called while the status is ACTIVATING,
         * neither method is called.
         */
        @Keep
        fun onSuccess()

        /**
         * From activate this receives an ActivationException subclass: NotInitiatedException,
         * InvalidProjectIdException, InvalidUserIdException or UserAuthenticationException.
         */
        @Keep
        fun onFailure(t: Throwable)
    }

    /**
     * Activate the quaviTro SDK.
     *
     * To be called after [QuaviTroSDK.initiate].
     *
     * @param projectId The identifier of the project.
     * @param authenticationOption The authentication method to use to connect the visitor.
     * @param gdprOption The GDPROption to follow.
     */
    @MainThread
    @Keep
    @JvmStatic
    @JvmOverloads
    fun activate(
        projectId: Int,
        authenticationOption: AuthenticationOption,
        gdprOption: GDPROption = GDPROption.Disabled,
        callback: Callback? = null
    ) = uiSdkScope {
        // The whole body runs in uiSdkScope, so the status is read and changed on the main thread.
        // OFF fails with NotInitiatedException, ACTIVATED succeeds at once, ACTIVATING only logs,
        // and only INITIALIZED goes on to authenticate.
        when (activationStatus) {
            ActivationStatus.OFF -> {
                val exception = NotInitiatedException()
                log(Logger.Level.ERROR, exception.message!!, exception)
                callback?.onFailure(exception)
            }
            ActivationStatus.ACTIVATED -> {
                log(Logger.Level.INFO, "quaviTro SDK is already activated.")
                callback?.onSuccess()
            }
            ActivationStatus.ACTIVATING -> log(Logger.Level.INFO, "quaviTro SDK is currently activating.")
            ActivationStatus.INITIALIZED -> {
                // The status is set before validation, so a second activate that arrives in the
                // meantime falls into the ACTIVATING branch, and the environment setter refuses
                // changes.
                activationStatus = ActivationStatus.ACTIVATING

                log(Logger.Level.INFO, "Starting quaviTro Conversation SDK activation.")

                // The project id is checked first because a changed project clears the stored
                // state. The auth option is checked next and saves itself to preferences.
                // authenticateVisitor only launches a coroutine, so errors from the network step
                // do not reach this catch.
                try {
                    validateProjectId(projectId)
                    validateAuthenticationOption(authenticationOption)

                    conversationControllerImpl.setGdprOption(gdprOption)

                    authenticateVisitor(projectId, authenticationOption, callback)
                } catch (error: Exception) {
                    log(Logger.Level.VERBOSE, "Error during activation: ${error.message}")

                    // Returning to INITIALIZED lets the app call activate again after any failure
                    // in this block.
                    activationStatus = ActivationStatus.INITIALIZED

                    // Only ActivationException reaches the callback. Any other exception is
                    // rethrown inside the coroutine, where the scope's CoroutineExceptionHandler
                    // logs it.
                    if (error is ActivationException) {
                        log(Logger.Level.ERROR, "Error activating SDK", error)
                        callback?.onFailure(error)
                        defaultFloatingButtonControllerImpl.updateChatButton()
                    } else {
                        throw error
                    }
                }
            }
        }
    }

    /**
     * ACTIVATED is set before the follow-up calls, so any of them that checks activationStatus
     * already sees ACTIVATED.
     */
    private fun activateSdk(callback: Callback?) = uiSdkScope {
        activationStatus = ActivationStatus.ACTIVATED

        // The empty-string default stands for no stored token, in which case registration is
        // skipped.
        val pushToken = PreferencesAccessor.getPreference(PreferenceItem.PUSH_TOKEN, "")

        if (pushToken.isNotEmpty()) {
            notificationControllerImpl.registerPushToken(pushToken)
        }

        transactionControllerImpl.sendStoredTransactions()
        conversationControllerImpl.fetchOngoingConversation()
        conversationControllerImpl.checkSatisfactionStatus()
        conversationControllerImpl.checkFileUploadAccess()

        log(Logger.Level.INFO, "✅ quaviTro Conversation SDK activated, the version is 2.12.1.")
        callback?.onSuccess()
    }

    /**
     * The stored VUID is sent with the request, or "" when none has been saved yet. The request
     * runs on the IO dispatcher, and the result is then handed back to main-thread coroutines.
     */
    private fun authenticateVisitor(projectId: Int, authenticationOption: AuthenticationOption, callback: Callback?) {
        log(Logger.Level.VERBOSE, "Requesting visitor JWT token.")

        ioSdkScope {
            val response = graphQLApi.authenticateVisitor(
                projectId = projectId,
                option = authenticationOption,
                visitorId = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
            )

            response.log(Logger.Level.INFO, "Visitor token request succeeded.")
            response.log(Logger.Level.VERBOSE, "Saving visitor JWT.")

            // On Success the raw JWT is stored. The VUID is overwritten only when the payload
            // carries one, so a null VUID keeps the stored value. The token refresher is updated
            // before activation completes. Any other ApiResponse returns the status to
            // INITIALIZED.
            when (response) {
                is ApiResponse.Success -> {
                    val jwt = response.data
                    PreferencesAccessor.setPreference(PreferenceItem.VISITOR_JWT_TOKEN, jwt.raw)

                    jwt.payload.vuid?.let { vuid ->
                        PreferencesAccessor.setPreference(PreferenceItem.VISITOR_VUID, vuid)
                    }

                    AuthTokenRefresher.updateToken(jwt)

                    // This call is made on an IO thread, so Main.immediate dispatches
                    // activateSdk's block instead of running it inline. The tracking call below
                    // may therefore run before the status becomes ACTIVATED.
                    activateSdk(callback = callback)

                    // Anonymous activations send no SessionStarted event. Every other
                    // authentication option sends one.
                    if (authenticationOption !is AuthenticationOption.Anonymous) {
                        track(TrackedEvent.Auth.SessionStarted)
                    }
                }

                else -> uiSdkScope {
                    // This failure path also writes the status on the main thread, like every
                    // write made by activate.
                    activationStatus = ActivationStatus.INITIALIZED

                    val exception = UserAuthenticationException()
                    log(Logger.Level.ERROR, "Error authenticating visitor", exception)
                    callback?.onFailure(exception)
                }
            }
        }
    }

    /**
     * Initiates the quaviTro SDK.
     *
     * @param application The instance of your Application.
     */
    @MainThread
    @Keep
    @JvmStatic
    fun initiate(@NonNull application: Application) = uiSdkScope {
        // Logged before the guard, so repeated calls still log even though they do nothing else.
        Log.i("QuaviTroSDK", "Initiating quaviTro SDK...")

        // Setup happens only from OFF. A second initiate returns here, so lifecycle callbacks and
        // executors are not registered twice.
        if (activationStatus != ActivationStatus.OFF) return@uiSdkScope

        application.registerActivityLifecycleCallbacks(
            defaultFloatingButtonControllerImpl.activityLifecycleController
        )

        application.applicationContext.apply {
            // Preferences stay unset until this assignment. activate's OFF branch stops before any
            // preference read, so activate cannot read them earlier. Each file gets its own
            // AES256-GCM master key builder, with SIV encryption for keys and GCM encryption for
            // values.
            PreferencesAccessor.sharedPreferences = EncryptedSharedPreferences
                .create(
                    applicationContext,
                    "quavitro-sdk-encrypted-preferences",
                    MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ) as EncryptedSharedPreferences

            GraylogWriter.preferences = EncryptedSharedPreferences
                .create(
                    applicationContext,
                    "quavitro-graylog-logs",
                    MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ) as EncryptedSharedPreferences

            val url = URL("https://logs.example/gelf")
            GraylogWriter.endpointUrl = url
            // sendQueuedLogs runs on the writer's executor right away and then every 300 seconds,
            // which is every five minutes.
            GraylogWriter.scheduledExecutor.scheduleAtFixedRate(GraylogWriter::sendQueuedLogs, 0, 300, TimeUnit.SECONDS)

            ConnectionStatusObserver.initiate(getSystemService(ConnectivityManager::class.java))

            // ProviderInstaller updates the security provider from Google Play services.
            // SSLContext.getInstance throws if TLSv1.2 is unavailable. Either failure is only
            // logged, and initialization continues.
            try {
                ProviderInstaller.installIfNeeded(this)
                SSLContext.getInstance("TLSv1.2")
            } catch (e: Exception) {
                SecurityProvider.log(Logger.Level.ERROR, "Error while updating security provider", e)
            }

            // EmojiCompat.init with a Context uses the default configuration that the library
            // finds through its font provider.
            EmojiCompat.init(this)

            // A weak reference lets the long-lived singleton reach the app resources without
            // keeping them from being collected.
            LocalMessageProvider.resourcesReference = WeakReference(resources)
        }

        log(Logger.Level.INFO, "quaviTro SDK is now initialized.")

        // The status becomes INITIALIZED only after every setup step above, so activate can rely
        // on preferences and lifecycle registration being in place.
        activationStatus = ActivationStatus.INITIALIZED

        track(TrackedEvent.Sdk.Loaded)
    }

    /**
     * Logout the current visitor.
     */
    @MainThread
    @Keep
    @JvmStatic
    fun logout(callback: Callback? = null) = uiSdkScope {
        // The current status is not checked here. Push notifications are disabled first, and
        // logoutSDK runs after either a success or a failure, so logout continues even when
        // disabling push fails.
        log(Logger.Level.INFO, "Starting quaviTro Conversation SDK deactivation.")
        notificationControllerImpl.disablePushNotifications(
            object : Callback {
                override fun onSuccess() {
                    logoutSDK(callback =  callback)
                }

                override fun onFailure(t: Throwable) {
                    logoutSDK(callback =  callback)
                }

            }
        )
    }

    private fun logoutSDK(callback: Callback? = null) {
        // Running work is cancelled first, so the XMPP disconnection that clear() starts runs to its end
        try {
            // An IOException from closing the scope is only logged, and clear() still runs
            // afterward.
            sdkScope.close()
        } catch (e: IOException) {
            log(Logger.Level.ERROR, "Error closing SDK coroutine scope", e)
        }
        clear()

        // OFF stays OFF, so logging out before initiate does not pretend the SDK is initialized.
        // INITIALIZED, ACTIVATING and ACTIVATED all become INITIALIZED.
        if (activationStatus != ActivationStatus.OFF) {
            activationStatus = ActivationStatus.INITIALIZED
        }

        track(TrackedEvent.Auth.SessionFinished(null))

        log(Logger.Level.INFO, "✅ quaviTro Conversation SDK deactivated")
        callback?.onSuccess()
    }

    /**
     * Only AuthenticationOption.Simple with an empty userId is rejected, with an
     * ActivationException subclass that reaches the callback. A Simple option with userId ""
     * throws, while any other option, including Simple with a non-empty id, is saved to
     * preferences.
     */
    private fun validateAuthenticationOption(authenticationOption: AuthenticationOption) {
        when {
            authenticationOption is AuthenticationOption.Simple && authenticationOption.userId.isEmpty() ->
                throw InvalidUserIdException()
            else -> {
                log(Logger.Level.VERBOSE, "Saving AuthenticationOption.")
                authenticationOption.saveToPref()
            }
        }
    }

    /**
     * -1 is the only rejected value, and it is also the stored default meaning no project was
     * saved. Switching from a stored project 12 to project 34 clears the SDK state before 34 is
     * saved. Activating 12 again keeps the state.
     */
    private fun validateProjectId(projectId: Int) {
        when {
            projectId == -1 -> throw InvalidProjectIdException()
            else -> {
                val previousProjectId: Int = PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, -1)

                if (previousProjectId != -1 && previousProjectId != projectId) {
                    clear()
                }

                log(Logger.Level.VERBOSE, "Saving project identifier.")
                PreferencesAccessor.setPreference(PreferenceItem.PROJECT_ID, projectId)
            }
        }
    }

    /**
     * Both launch helpers start children of sdkScope, so closing that scope during logout cancels
     * them.
     */
    internal fun ioSdkScope(block: suspend CoroutineScope.() -> Unit): Job =
        sdkScope.launch(Dispatchers.IO, block = block)

    /**
     * Main.immediate runs the block inline when the caller is already on the main thread and not
     * inside another dispatch. Otherwise it posts the block to the main thread.
     */
    internal fun uiSdkScope(block: suspend CoroutineScope.() -> Unit): Job =
        sdkScope.launch(Dispatchers.Main.immediate, block = block)

    /**
     * Starts the video conversation of an accepted escalation: the conversation controller asks for
     * its credentials and answers on the bus with ConversationCreated or ConversationCreationError.
     */
    internal fun requestVideoConversation(correlationId: String?, callback: (Result<VideoEscalationResult?>) -> Unit) =
        ioSdkScope {
            callback(runCatching {
                handleStartConversation(conversationControllerImpl, VideoEvent.StartConversation(correlationId), this)
                null
            })
        }

    /**
     * Only ACTIVATED runs successOperation, so a call made while the status is ACTIVATING logs and
     * runs failureOperation. That defaults to doing nothing. Both operations run synchronously on
     * the caller's thread.
     */
    internal fun withActivatedSdk(method: String, successOperation: () -> Unit, failureOperation: () -> Unit = {}) {
        when (activationStatus) {
            ActivationStatus.ACTIVATED -> successOperation()
            else -> {
                log(Logger.Level.INFO, "$method: SDK is not activated. Please call QuaviTroSDK.activate() and retry.")
                failureOperation()
            }
        }
    }

    internal fun clear() {
        targetingControllerImpl.log(Logger.Level.VERBOSE, "clear")
        // Availability is switched off only when it is currently on, which avoids a redundant
        // update when no rule was available.
        if (targetingControllerImpl.targetingRuleAvailable) {
            targetingControllerImpl.updateTargetingRuleAvailability(false)
        }
        targetingControllerImpl.activeRule = null
        targetingControllerImpl.stopPolling()

        conversationControllerImpl.clear()
        // The button is refreshed after the targeting and conversation state are cleared, so it
        // reflects the cleared state.
        defaultFloatingButtonControllerImpl.updateChatButton()

        jweProvider = null

        // The authentication type is derived from preferences, so it is read before the removal
        // loop below deletes stored items.
        val isAuthenticated = AuthenticationOption.fromPreferences() !is AuthenticationOption.Anonymous

        if (isAuthenticated) {
            // Only authenticated visitors lose the queued transactions and the pending custom
            // data. An anonymous visitor keeps both.
            PreferencesAccessor.removePreference("com.quavitro.conversation.sdk.transactionQueueKey")
            visitorControllerImpl.pendingCustomData.clear()
        }

        // An authenticated logout removes every item not marked shared, while an anonymous one
        // removes every item not marked sensitive. An item with shared=false and sensitive=true is
        // removed in the first case and kept in the second.
        val preferenceItemSelector: (PreferenceItem) -> Boolean = {
            if (isAuthenticated) !it.shared else !it.sensitive
        }

        PreferenceItem.values()
            .filter(preferenceItemSelector)
            .forEach { item ->
                PreferencesAccessor.removePreference(item.key)
            }
    }

    /**
     * Launches on EventBus.scope rather than sdkScope, so closing sdkScope during logout does not
     * cancel these coroutines.
     */
    internal fun eventBusScope(block: suspend CoroutineScope.() -> Unit): Job =
        EventBus.scope.launch(Dispatchers.IO, block = block)

    /**
     * Open so the activation errors below can extend it. activate passes only this type and its
     * subclasses to Callback.onFailure, and rethrows any other exception.
     */
    @Keep
    open class ActivationException(
        val description: String = "Error while activating the quaviTro Conversation SDK"
    ) : Exception(description)

    @Keep
    enum class ActivationStatus {
        @Keep OFF,
        @Keep INITIALIZED,
        @Keep ACTIVATING,
        @Keep ACTIVATED
    }

    @Keep
    class GraphQLApiException(message: String?) : Exception(message)

    @Keep
    class InvalidConversationException(message: String?) : Exception(message)

    @Keep
    class InvalidJwtException : Exception("Invalid JWT")

    @Keep
    class InvalidProjectIdException : ActivationException("The `projectId` is invalid.")

    @Keep
    class InvalidUserIdException :
        ActivationException("Unable to validate AuthenticationOption.Simple The `userId` should not be empty.")

    class InvalidVisitorSubscription : Exception("Visitor has no muc/sub")

    @Keep
    class NotActivatedException : Exception("SDK is not activated.")

    /**
     * activate throws this in the OFF state, meaning initiate has not completed yet.
     */
    @Keep
    class NotInitiatedException :
        ActivationException("quaviTro SDK can't be activated yet, you need to call initiate() first.")

    class RestApiException(message: String?) : Exception(message)

    class SatisfactionException : Exception("Unknown value")

    /**
     * Reported through the callback when the visitor token request returns anything other than
     * ApiResponse.Success.
     */
    @Keep
    class UserAuthenticationException :
        ActivationException("Error while requesting visitor token for authentication.")
}
