/*
 * Runs one visitor's chat session: it keeps the local Conversation message list, reacts to XMPP
 * connection and room callbacks, sends visitor text and attachments, and steps through GDPR
 * consent and the post-conversation satisfaction survey. The class implements both XMPP listener
 * interfaces, so XmppConnectionController and XmppConversationController call back into it, while
 * the init block subscribes to EventBus events for reconnection, GDPR changes and file-upload
 * checks. Outgoing messages go through sendXmppMessage, which either sends a stanza to the room or
 * queues the message in pendingMessages and starts a connection; onSubscribed later sets
 * currentConversation and sends the queue. Screen updates go through notifyFragment onto the UI
 * scope and network calls run in the IO scope, so methods here are reached from both scopes.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import com.bforbank.android.R
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxControllerImpl
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentFileUploader
import com.quavitro.conversation.sdk.feature.chatbox.attachment.UploadFile
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.XmppConnectionController
import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.event.XmppConnectionStateUpdateEvent
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.XmppConversationController
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationEndedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.HungUpEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.PickedUpEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription.SubscriptionsRequestIQ
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonControllerImpl
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionApi
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade
import com.quavitro.conversation.sdk.feature.satisfaction.CSATChoice
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep
import com.quavitro.conversation.sdk.feature.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.decodeScaledBitmap
import com.quavitro.conversation.sdk.utility.getRealPathFromUri
import com.quavitro.conversation.sdk.utility.send
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

/**
 * Takes the GraphQL and satisfaction APIs and an environment. The environment is also passed to
 * the XmppConnectionController built below, and assigning a new environment later does not rebuild
 * that controller.
 */
internal class ConversationControllerImpl(
    val graphQLApi: GraphQLApi,
    val satisfactionApi: SatisfactionApi,
    var environment: Environment
) :
    ConversationController,
    XmppConnectionController.Listener,
    XmppConversationController.XmppListener {

    /**
     * The message list shown in the chat. Methods here either add to it or replace
     * conversation.messages with a new sorted list, and they look messages up by messageId, so a
     * message must be added before sendXmppMessage, retryMessage or uploadAttachmentBytes can find
     * it.
     */
    internal val conversation = Conversation()
    /**
     * Messages the visitor sent while no conversation was active or the connection was not
     * authenticated. onSubscribed sends them, then empties the list.
     */
    private val pendingMessages: MutableList<SdkMessage> = mutableListOf()
    /**
     * Built with this controller as its first argument; this class implements
     * XmppConnectionController.Listener, and its connection callbacks are the overrides from
     * onConnected onward.
     */
    var xmppConnectionController: XmppConnectionController =
        XmppConnectionController(this, environment)
    val attachmentFileUploader = AttachmentFileUploader()
    /**
     * Paging state for history: resetConversationFromHistory sets it from the newest page, and
     * retrievePastMessages reads its cursor for the next older page and then overwrites it.
     */
    var paginationInfo: PaginationInfo? = null
    /**
     * Set by connectToXmpp before it connects; onAuthenticated needs it to build the
     * XmppConversationController and does nothing more while it is null.
     */
    private var jwt: JWT? = null
    /**
     * Emptied by clear.
     */
    val pendingFragmentActions: MutableList<(suspend () -> Unit)> = mutableListOf()
    /**
     * Replaced on each authentication; clearXmpp and the connection-failure callbacks unregister
     * it but do not set it to null.
     */
    var xmppConversationController: XmppConversationController? = null
    var targetingController: TargetingControllerImpl? = null
    var chatboxController: ChatboxControllerImpl? = null
    var defaultFloatingButtonController: DefaultFloatingButtonControllerImpl? = null
    var currentConversation: OngoingConversation? = null
    /**
     * Public listeners get onOngoingConversationUpdated and onNewMessageReceived on the UI scope;
     * the chat screen's callbacks are kept apart in fragmentCallbacks and reached only through
     * notifyFragment.
     */
    override val listeners: MutableList<ConversationListener> = mutableListOf()
    val fragmentCallbacks: MutableList<ConversationController.Listener> = mutableListOf()
    /**
     * Starts Disabled, so hasGdprConsent is true until a GDPREvent.GDPR delivers an Enabled
     * option.
     */
    var gdprOption: GDPROption = GDPROption.Disabled
    /**
     * Current survey step. UNDEFINED and COMMENT count as idle, which lets history and proactive
     * messages load; in COMMENT, sendTextMessage routes text to handleComment.
     */
    var satisfactionFlowStep: SatisfactionFlowStep = SatisfactionFlowStep.UNDEFINED
    /**
     * Localpart of the ended conversation's room JID, written by onConversationEnded and passed as
     * the conversation key to every satisfaction grade submission.
     */
    var conversationJid: String = ""
    /**
     * Set by checkSatisfactionStatus; while false, onConversationEnded never starts the survey.
     */
    private var satisfactionEnabled: Boolean = false
    var enabled: Boolean = true
    /**
     * Both delegate to the companion functions of the same name, which the init block's event
     * handlers also call directly.
     */
    val isSatisfactionIdle: Boolean get() = isSatisfactionIdle(this)
    val hasGdprConsent: Boolean get() = hasGdprConsent(this)

    /**
     * Subscribes this instance to EventBus event types at construction. Each subscription runs in
     * QuaviTroSDK.eventBusScope, and its Job is stored in EventBus.jobs under this class's name,
     * so all of them end up in one list.
     */
    init {
        logForObject(this, Logger.Level.VERBOSE, "init")
        ConversationControllerImpl::class.java.name.let { name ->
            val job = QuaviTroSDK.eventBusScope {
                // Reconnects only when no authenticated XMPP session exists, so a ReconnectToXmpp
                // event during an active session is ignored.
                EventBus.subscribe(TargetingEvent::class.java) { event ->
                    if (event == TargetingEvent.ReconnectToXmpp &&
                        !xmppConnectionController.isAuthenticated()
                    ) {
                        initiateConversation(this@ConversationControllerImpl)
                    }
                }
            }
            // The first subscription creates the list for this class name; later ones, including
            // the getOrPut and getValue calls at the end of init, append to it.
            if (EventBus.jobs[name] == null) {
                EventBus.jobs[name] = mutableListOf(job)
            } else {
                EventBus.jobs[name]?.add(job)
            }
        }

        ConversationControllerImpl::class.java.name.let { name ->
            val job = QuaviTroSDK.eventBusScope {
                // GDPR option changes go through setGdprOption so the chat screen is told as well.
                EventBus.subscribe(GDPREvent.GDPR::class.java) {
                    setGdprOption(it.gdprOption)
                }
            }
            if (EventBus.jobs[name] == null) {
                EventBus.jobs[name] = mutableListOf(job)
            } else {
                EventBus.jobs[name]?.add(job)
            }
        }

        ConversationControllerImpl::class.java.name.let { name ->
            val job = QuaviTroSDK.eventBusScope {
                // Both GDPR events are gated. The automatic message needs consent or GDPR
                // disabled, and renewed consent reloads history with the welcome only while the
                // survey is idle, so a running survey is not reset.
                EventBus.subscribe(GDPREvent::class.java) { event ->
                    when (event) {
                        is GDPREvent.AutomaticMessageSent ->
                            if (hasGdprConsent(this@ConversationControllerImpl)) {
                                addAutomaticMessage()
                            }
                        is GDPREvent.UserConsentGivenAgain ->
                            if (isSatisfactionIdle(this@ConversationControllerImpl)) {
                                resetConversationFromHistory(
                                    withHistory = true,
                                    withWelcome = true
                                )
                            }
                        else -> Unit
                    }
                }
            }
            if (EventBus.jobs[name] == null) {
                EventBus.jobs[name] = mutableListOf(job)
            } else {
                EventBus.jobs[name]?.add(job)
            }
        }

        ConversationControllerImpl::class.java.name.let { name ->
            val job = QuaviTroSDK.eventBusScope {
                // Lets other components request a fresh file-upload permission check; the result
                // reaches the screen through fileUploadAccessUpdated.
                EventBus.subscribe(SendEvent::class.java) {
                    when (it) {
                        SendEvent.checkFileUploadAccess -> {
                            checkFileUploadAccess()
                        }
                    }
                }
            }
            if (EventBus.jobs[name] == null) {
                EventBus.jobs[name] = mutableListOf(job)
            } else {
                EventBus.jobs[name]?.add(job)
            }
        }

        // The video lobby's StartConversation event
        EventBus.jobs.getOrPut(ConversationControllerImpl::class.java.name) { mutableListOf() }
            .add(QuaviTroSDK.eventBusScope { StartConversationEvents(this@ConversationControllerImpl).run() })
        // The video calls' ends, the declined escalations and the failed token refreshes
        EventBus.jobs.getValue(ConversationControllerImpl::class.java.name).addAll(listOf(
            QuaviTroSDK.eventBusScope { CallEndedListener(this@ConversationControllerImpl)() },
            QuaviTroSDK.eventBusScope { EscalationDeclinedListener(this@ConversationControllerImpl)() },
            QuaviTroSDK.eventBusScope { TokenRefreshFailureListener(this@ConversationControllerImpl)() }
        ))
    }

    @JvmName("updateGdprOption")
    fun setGdprOption(value: GDPROption) {
        // The field is written before the callback is queued, and the callback runs later on the
        // UI scope, so it reads the new value.
        gdprOption = value
        notifyFragment { gdprOptionUpdated(gdprOption) }
    }

    /**
     * Returns the cached value only; fetchOngoingConversation asks the server instead.
     */
    override fun ongoingConversation(): OngoingConversation? = currentConversation

    @JvmName("updateCurrentConversation")
    private fun setCurrentConversation(value: OngoingConversation?) {
        // Listeners hear about a change only when the new value differs by equality, so setting
        // null twice in a row notifies them once.
        val valueChanged = currentConversation != value
        currentConversation = value
        if (valueChanged) {
            QuaviTroSDK.uiSdkScope { listeners.forEach { it.onOngoingConversationUpdated(value) } }
        }
    }

    fun fetchOngoingConversation() {
        // Asks the server every time and passes the result straight to listeners without storing
        // it in currentConversation; any non-success response is reported to them as null.
        QuaviTroSDK.ioSdkScope {
            listeners.forEach { it.onOngoingConversationUpdated((graphQLApi.getOngoingConversation() as? ApiResponse.Success)?.data) }
        }
    }

    private fun addAutomaticMessage() {
        logForObject(this, Logger.Level.VERBOSE, "addAutomaticMessage")
        // Nothing is added unless the chatbox configuration has an automatic message.
        val automaticMessage = chatboxController?.configuration?.automaticMessage
        if (automaticMessage != null) {
            val hasAutomaticMessage =
                conversation.hasMessagesOfType(SdkMessage.Operator.Automatic::class.java)
            val hasConsentMessage =
                conversation.hasMessagesOfType(SdkMessage.Operator.GDPR.ConsentOK::class.java)
            // Added at most once: an existing Automatic message, a GDPR ConsentOK message (which
            // resetConversationFromHistory may build from the same text) or an empty string blocks
            // it.
            if (automaticMessage.isNotEmpty() && !hasAutomaticMessage && !hasConsentMessage) {
                conversation.addMessage(SdkMessage.Operator.Automatic(automaticMessage))
            }
        }
    }

    override fun onRoutingFailed() {
        // Resources are held through a reference that may be empty; then no message is built,
        // addLocalMessage ignores the null, and only the ConvNotRouted event is tracked.
        val resources = LocalMessageProvider.resourcesReference?.get()
        val operatorNotFoundMessage = if (resources != null) {
            SdkMessage.Operator.Automatic(
                resources.getString(R.string.quavitro_conversation_operator_not_found)
            )
        } else {
            logForObject(LocalMessageProvider, Logger.Level.WARNING, "Resources are not initialized")
            null
        }
        addLocalMessage(operatorNotFoundMessage, delayInMs = 0)
        track(TrackedEvent.Chatbox.ConvNotRouted)
    }

    override fun onVisitorBlocked() {
        logForObject(this, Logger.Level.VERBOSE, "onVisitorBlocked")

        // Only an authenticated session is torn down; the ongoing conversation is dropped either
        // way before the blocked error is shown.
        when {
            xmppConnectionController.isAuthenticated() -> clearXmpp()
        }
        setCurrentConversation(null)

        notifyFragment { showVisitorBlockedError() }
    }

    fun sendAttachmentMessage(context: Context, file: UploadFile) {
        logForObject(this, Logger.Level.VERBOSE, "sendAttachmentMessage")

        val mimeType = file.fileType
        // Only images and PDFs go on; any other type returns with nothing added. For example
        // image/png and application/pdf pass, while video/mp4 returns at once.
        if (mimeType.contains("image/").not() && mimeType.contains("pdf").not()) {
            return
        }

        val uri = file.uri
        // Resizing needs a file path; when the URI cannot be resolved to one, resizing is skipped
        // but the size check and upload below still run.
        getRealPathFromUri(context, uri)?.let { path ->
            val outFile = File(path)
            var isPdf = false
            var isGif = false
            // An empty type would leave both flags false, but the type check above already
            // returned for it.
            if (mimeType.isNotEmpty()) {
                isPdf = mimeType.contains("pdf")
                isGif = mimeType.contains("gif")
            }
            // GIFs and PDFs are not re-encoded. Every other image is decoded at a reduced scale by
            // decodeScaledBitmap and written as JPEG at quality 60 to the file at the resolved
            // path.
            val needToResize = !isGif && !isPdf
            val isImage = mimeType.contains("image/")
            if (needToResize && isImage) {
                try {
                    val resizedImage = context.decodeScaledBitmap(uri)
                    val outputStream = FileOutputStream(outFile)
                    resizedImage?.compress(
                        Bitmap.CompressFormat.JPEG,
                        60,
                        outputStream
                    )
                    outputStream.close()
                } catch (fileNotFound: IOException) {
                    // A resize failure is only logged; the send continues with the size check.
                    Logger.log(
                        Logger.Level.WARNING,
                        "FileUtils",
                        "Caught IOException while resizing bitmap",
                        fileNotFound
                    )
                }
            }
        }
        // The limit is decimal: 10 * 1000 * 1000 = 10,000,000 bytes, not 10,485,760. It is checked
        // against file.fileSize as given by UploadFile.
        if (file.fileSize <= 10 * 1000 * 1000) {
            val isPdf = mimeType.contains("pdf")

            // The attachment points at the local content URI for now; uploadAttachmentBytes swaps
            // in the server read URL after a successful upload.
            val attachment = if (isPdf) {
                MessageAttachment.File(
                    fileName = file.fileName,
                    mimeType = mimeType,
                    url = uri.toString()
                )
            } else {
                MessageAttachment.Image(
                    fileName = file.fileName,
                    mimeType = mimeType,
                    url = uri.toString()
                )
            }

            // Starts in SENDING with a fresh random UUID as its id and a visitor sender;
            // uploadAttachmentBytes and later onMessage change its kind and state.
            val attachmentMessage = SdkMessage.Visitor.Attachment(
                UUID.randomUUID().toString(),
                MessageSender.Visitor(),
                Date(),
                when (attachment) {
                    is MessageAttachment.Image -> MessageKind.Image(attachment)
                    is MessageAttachment.File -> MessageKind.File(attachment)
                    else -> MessageKind.MarkdownText("")
                },
                MessageState.SENDING,
                false
            )
            // Added before the upload starts, because uploadAttachmentBytes finds the message
            // again by messageId.
            conversation.addMessage(attachmentMessage)
            // The whole content is read into memory on the calling thread; use closes the stream,
            // and a null stream gives null data.
            val data = context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }
            uploadAttachment(attachmentMessage, data)
        } else {
            logForObject(
                this,
                Logger.Level.VERBOSE,
                "File size is over limit (10Mo)."
            )
            // Over the limit nothing is added to the conversation; the screen only receives
            // messageTooLarge.
            notifyFragment { messageTooLarge() }
        }
    }

    private fun uploadAttachment(message: SdkMessage, data: ByteArray?) {
        // Runs on the IO scope. With null data no upload starts and the message keeps its SENDING
        // state.
        QuaviTroSDK.ioSdkScope {
            data?.let { uploadAttachmentBytes(message, it) }
        }
    }

    /**
     * The stored message becomes the unsent attachment, which keeps the bytes, and is marked
     * FAILURE, so the UI offers a retry through retryMessage that uploads them again.
     */
    fun uploadAttachmentFailed(attachment: SdkMessage.Visitor.UnsentAttachment) {
        logForObject(this, Logger.Level.VERBOSE, "uploadAttachmentFailed")
        conversation.findMessage(attachment.messageId)?.let { stored ->
            conversation.messages = conversation.messages.map { if (it === stored) attachment else it }.toMutableList()
            attachment.state = MessageState.FAILURE
            notifyFragment { updateMessage(attachment) }
        }
            ?: run {
                logForObject(
                    this,
                    Logger.Level.WARNING,
                    "uploadAttachmentFailed: can't find message in conversation."
                )
            }
    }

    fun notifyPickUp(credentials: VideoCredentials) {
        logForObject(this, Logger.Level.VERBOSE, "notifyPickUp")
        // The conversation-created event with the credentials is sent in every case.
        send(VideoEvent.ConversationCreated(credentials))
        // The PickedUp extension goes to the room only when the credentials carry no correlation
        // token.
        if (credentials.correlationToken.isNullOrBlank()) {
            xmppConversationController?.sendEmptyMessageWithExtensions(
                listOf(PickedUpEventExtension(ConversationChannel.VIDEO))
            )
        }
    }

    fun notifyHungUp(correlationId: String?, reason: String?) {
        logForObject(this, Logger.Level.VERBOSE, "notifyHungUp")
        // With a non-blank correlation id the ended escalation is reported with that id and the
        // reason; otherwise a plain HungUp extension is sent for the video channel.
        if (correlationId != null && correlationId.isNotBlank()) {
            // If createInvitationEnded gives null, neither the local notice nor the
            // escalation-ended extension is sent.
            LocalMessageProvider.createInvitationEnded(correlationId)?.let { invitationEnded ->
                if (reason == "declined") {
                    addLocalMessage(invitationEnded, delayInMs = 0)
                }
                xmppConversationController?.sendEmptyMessageWithExtensions(
                    listOf(
                        EscalationEndedEventExtension(
                            MessageAttachment.Escalation.EscalationType.VIDEO,
                            correlationId,
                            reason!!
                        )
                    )
                )
            }
        } else {
            xmppConversationController?.sendEmptyMessageWithExtensions(
                listOf(HungUpEventExtension(ConversationChannel.VIDEO))
            )
        }
    }

    /**
     * Takes one of two paths: when a scenario is already on screen its messages are swapped at
     * once, otherwise they appear one by one with a typing indicator between them.
     */
    suspend fun runProactiveScenario(messages: List<SdkMessage>) {
        logForObject(this, Logger.Level.VERBOSE, "runProactiveScenario")

        val lastMessage = conversation.getLastMessage()
        // A ProactiveBot message or a typing indicator in last position means a scenario is on
        // screen or still animating.
        if (lastMessage?.sender is MessageSender.ProactiveBot ||
            lastMessage is SdkMessage.Operator.TypingIndicator
        ) {
            // The scenario is already displayed: replace its messages without the typing animation
            logForObject(
                conversation,
                Logger.Level.VERBOSE,
                "removeAllFrom " + MessageSender.ProactiveBot::class.java.simpleName
            )
            val remainingMessages = conversation.messages.toMutableList()
            // Every ProactiveBot message is removed wherever it sits, and the rest are sorted by
            // sentDate before the new scenario is appended.
            remainingMessages.removeAll { it.sender is MessageSender.ProactiveBot }
            if (remainingMessages.size > 1) {
                remainingMessages.sortBy { it.sentDate }
            }
            conversation.messages = remainingMessages
            // Each message is re-dated to now and its sender rewrapped as ProactiveBot with the
            // old sender id, so the check at the top recognises it on the next run.
            messages.forEach { message ->
                message.sentDate = Date()
                message.sender = MessageSender.ProactiveBot(message.sender.id)
                conversation.addMessage(message)
                notifyFragment { refreshMessages() }
            }
            return
        }

        // With three messages: show 1, add an indicator, wait 1.5 s; remove it, show 2, add an
        // indicator, wait 1.5 s; remove it, show 3. That is two pauses, 3 s in total, and no
        // indicator after the last message.
        messages.forEachIndexed { index, message ->
            conversation.removeTypingIndicators()
            message.sentDate = Date()
            message.sender = MessageSender.ProactiveBot(message.sender.id)
            conversation.addMessage(message)
            if (index + 1 < messages.size) {
                conversation.addMessage(SdkMessage.Operator.TypingIndicator())
                notifyFragment { refreshMessages() }
                delay(1500)
            } else {
                notifyFragment { refreshMessages() }
            }
        }
    }

    /**
     * Rebuilds the chat from the server: survey reset, consent refresh, screen reset, then the
     * newest page of visitor history and the proactive scenario for the active targeting rule.
     * withWelcome adds a consent acknowledgement when there is no scenario; withHistory allows the
     * automatic message.
     */
    suspend fun resetConversationFromHistory(withHistory: Boolean, withWelcome: Boolean) {
        logForObject(this, Logger.Level.VERBOSE, "resetConversationFromHistory")

        // Resetting the survey first makes the idle checks below pass unless the step changes
        // meanwhile.
        setSatisfactionFlowStep(SatisfactionFlowStep.UNDEFINED)

        // Consent is refreshed from the server before it is read below.
        ensureGDPRConsent()

        notifyFragment { reset() }

        val conversationId = targetingController?.activeRule?.id

        val conversationHistory: PaginatedPastConversation?
        val gdprHierarchyMessages: List<SdkMessage>

        // No cursor is passed, so this loads the newest page; a null rule id is passed through as
        // it is.
        when (val response = graphQLApi.retrieveVisitorMessagesByRuleId(conversationId, null)) {
            is ApiResponse.Success -> {
                // The response maps keys to pages: VISITOR_CONVERSATION holds history and
                // PROACTIVE_CONVERSATION the scenario messages. Any non-success leaves history
                // null and the scenario empty.
                conversationHistory = response.data["VISITOR_CONVERSATION"]
                val proactiveConversation = response.data["PROACTIVE_CONVERSATION"]
                gdprHierarchyMessages = proactiveConversation?.conversations.orEmpty()
            }

            else -> {
                conversationHistory = null
                gdprHierarchyMessages = emptyList()
            }
        }

        // Overwritten even when the request failed, which also resets paging for
        // retrievePastMessages.
        paginationInfo = conversationHistory?.paginationInfo

        // The welcome is added only when no scenario will play. Its text is the configured
        // automatic message, or the positive-consent acknowledgement when that is null or blank.
        if (withWelcome && gdprHierarchyMessages.isEmpty()) {
            val resources = LocalMessageProvider.resourcesReference?.get()
            val consentMessage = if (resources != null) {
                val automaticMessage =
                    QuaviTroSDK.chatboxControllerImpl.configuration!!.automaticMessage
                val acknowledgement =
                    resources.getString(R.string.quavitro_conversation_gdpr_positive_answer_ack_message)
                SdkMessage.Operator.GDPR.ConsentOK(
                    UUID.randomUUID().toString(),
                    MessageSender.Operator("OPERATOR_SENDER_ID"),
                    Date(),
                    MessageKind.MarkdownText(
                        if (automaticMessage.isNullOrBlank()) acknowledgement else automaticMessage
                    ),
                    MessageState.RECEIVED,
                    false
                )
            } else {
                logForObject(LocalMessageProvider, Logger.Level.WARNING, "Resources are not initialized")
                null
            }
            addLocalMessage(consentMessage, delayInMs = 0)
        }

        val hasGDPR = gdprOption is GDPROption.Enabled
        val hasConsent: Boolean = PreferencesAccessor.getPreference(
            PreferenceItem.GDPR_CONSENT,
            false
        )

        // History is shown only with consent or GDPR off and an idle survey; otherwise the list
        // becomes the GDPR question alone, or empty when it cannot be built.
        val messages: List<SdkMessage>? =
            if ((hasGDPR.not() || hasConsent) &&
                (
                    satisfactionFlowStep == SatisfactionFlowStep.UNDEFINED ||
                        satisfactionFlowStep == SatisfactionFlowStep.COMMENT
                    )
            ) {
                conversationHistory?.conversations
            } else {
                LocalMessageProvider.createGdprQuestion()?.let { listOf(it) } ?: emptyList()
            }

        // Three outcomes: nothing to show, a list to install, or a null history while a scenario
        // exists, which is handled as a load error.
        if (gdprHierarchyMessages.isEmpty() && messages.isNullOrEmpty()) {
            // With nothing to show, the automatic message is added only for a history reload that
            // did not ask for the welcome.
            if (withWelcome.not() && withHistory) {
                addAutomaticMessage()
            }
        } else if (messages != null) {
            // An empty list with a scenario present leaves the current messages as they are; in
            // every other case the conversation is replaced by the list sorted by sentDate.
            if (gdprHierarchyMessages.isEmpty() || messages.isEmpty().not()) {
                logForObject(conversation, Logger.Level.VERBOSE, "reset")
                val sortedMessages = messages.toMutableList()
                if (sortedMessages.size > 1) {
                    sortedMessages.sortBy { it.sentDate }
                }
                conversation.messages = sortedMessages
                // GdprDisplayed is tracked when the installed list contains a message equal to a
                // freshly built GDPR question, which is how the question branch above is
                // recognised.
                LocalMessageProvider.createGdprQuestion()?.let {
                    if (messages.contains(it)) {
                        track(TrackedEvent.Chatbox.GdprDisplayed)
                    }
                }
                // Without an ongoing conversation the consent and survey checks are repeated, and
                // the automatic message is added for history reloads that have no scenario.
                if (currentConversation == null) {
                    val hasGDPR = gdprOption is GDPROption.Enabled
                    val hasConsent: Boolean = PreferencesAccessor.getPreference(
                        PreferenceItem.GDPR_CONSENT,
                        false
                    )
                    if ((hasGDPR.not() || hasConsent) &&
                        (
                            satisfactionFlowStep == SatisfactionFlowStep.UNDEFINED ||
                                satisfactionFlowStep == SatisfactionFlowStep.COMMENT
                            )
                    ) {
                        if (withHistory && gdprHierarchyMessages.isEmpty()) {
                            addAutomaticMessage()
                        }
                    }
                }
            }
        } else {
            logForObject(
                this,
                Logger.Level.ERROR,
                "An error occurred while retrieving the conversation",
            )
            // On error the whole session is cleared, including the XMPP connection, and the screen
            // is reset with an error message.
            clear()
            notifyFragment { reset(showErrorMessage = true) }
        }

        // The scenario plays under the same consent and idle-survey rule as history, on the UI
        // scope; runProactiveScenario then decides whether to animate.
        val shouldDisplayGdprHierarchyMessages = gdprOption !is GDPROption.Enabled ||
            PreferencesAccessor.getPreference(PreferenceItem.GDPR_CONSENT, false)

        if (shouldDisplayGdprHierarchyMessages &&
            (
                satisfactionFlowStep == SatisfactionFlowStep.UNDEFINED ||
                    satisfactionFlowStep == SatisfactionFlowStep.COMMENT
                ) &&
            gdprHierarchyMessages.isNotEmpty()
        ) {
            QuaviTroSDK.uiSdkScope { runProactiveScenario(gdprHierarchyMessages) }
        }
    }

    /**
     * Null messages are ignored, so missing resources show nothing. The sentDate is stamped at
     * call time, before the delay, so a refusal queued with 2000 ms keeps the earlier time.
     */
    private fun addLocalMessage(message: SdkMessage?, delayInMs: Long = 0) {
        logForObject(
            this,
            Logger.Level.VERBOSE,
            "addLocalMessage ${message?.javaClass?.simpleName} ${message?.messageId}"
        )
        if (message != null) {
            message.sentDate = Date()
            // Adding to the conversation and telling the screen both happen on the UI scope after
            // the delay.
            QuaviTroSDK.uiSdkScope {
                delay(delayInMs)
                conversation.addMessage(message)
                notifyFragment { addMessage(message) }
            }
        }
    }

    override fun onEscalationAccepted(correlationId: String) {
        logForObject(this, Logger.Level.VERBOSE, "onEscalationAccepted")
        notifyFragment { escalationStarted(correlationId) }
    }

    override fun onConversationEnded(disableSurvey: Boolean) {
        logForObject(this, Logger.Level.VERBOSE, "onConversationEnded disableSurvey:$disableSurvey")
        // Ignored unless authenticated. The room JID localpart is saved before the XMPP state is
        // cleared, because the satisfaction grades later use it as the conversation key.
        if (xmppConnectionController.isAuthenticated()) {
            conversationJid = xmppConversationController?.roomJid?.let {
                JidCreate.from(it).localpartOrNull.toString()
            }.orEmpty()
            clearXmpp()
            setCurrentConversation(null)
            // The survey starts only with a known conversation key, satisfaction enabled on the
            // server and a survey not disabled by the end event; INTRO then moves straight on to
            // CSAT.
            if (conversationJid.isNotBlank() && satisfactionEnabled && disableSurvey.not()) {
                setSatisfactionFlowStep(SatisfactionFlowStep.INTRO)
            }
        }
    }

    override fun onEscalationEnded(correlationId: String) {
        logForObject(this, Logger.Level.VERBOSE, "onEscalationEnded")
        // Passes the escalation end on to the video side as a CallEnded event.
        send(VideoEvent.CallEnded(correlationId))
    }

    override fun onMessage(message: SdkMessage) {
        logForObject(this, Logger.Level.VERBOSE, "onMessage")

        // A known id means this message is already in the conversation: only its state changes to
        // RECEIVED and nothing is added.
        conversation.findMessage(message.messageId)?.let { sentMessage ->
            sentMessage.state = MessageState.RECEIVED
            notifyFragment { updateMessage(sentMessage) }
        } ?: run {
            // An operator message replaces any typing indicator.
            if (message.sender is MessageSender.Operator) {
                conversation.removeTypingIndicators()

                notifyFragment { showTypingIndicator(false) }
            }

            conversation.addMessage(message)
            notifyFragment { addMessage(message) }

            // Listeners get the text of markdown messages, a fixed label for other rich kinds, and
            // nothing for snooze, translated, transfer, typing, system or load-past kinds.
            val contentForRichContentDetection = when (val kind = message.kind) {
                is MessageKind.Snooze,
                is MessageKind.Translated,
                is MessageKind.Transfer,
                is MessageKind.TypingIndicator,
                is MessageKind.System,
                is MessageKind.LoadPastConversation -> null

                is MessageKind.MarkdownText -> kind.content
                else -> "Rich content message"
            }
            contentForRichContentDetection?.let { content ->
                QuaviTroSDK.uiSdkScope {
                    listeners.forEach { it.onNewMessageReceived(content) }
                }
            }
        }

        // The list is refreshed in both cases.
        notifyFragment { refreshMessages() }
    }

    override fun onChatState(state: ChatState) {
        logForObject(this, Logger.Level.VERBOSE, "onChatState ${state.name}")

        val hasTypingIndicator =
            conversation.hasMessagesOfType(SdkMessage.Operator.TypingIndicator::class.java)
        // Adds one indicator on composing when none is shown; in every other case all indicators
        // are removed.
        when {
            state == ChatState.composing && !hasTypingIndicator -> {
                conversation.addMessage(SdkMessage.Operator.TypingIndicator())
            } else -> conversation.removeTypingIndicators()
        }

        notifyFragment { refreshTypingIndicator() }
    }

    fun sendTextMessage(text: String) {
        logForObject(this, Logger.Level.VERBOSE, "sendTextMessage")

        // In the COMMENT survey step the text is a survey comment for the satisfaction API, not a
        // chat message.
        when (satisfactionFlowStep) {
            SatisfactionFlowStep.COMMENT -> handleComment(text)
            else -> {
                // Added before sendXmppMessage because that method looks the message up by id.
                SdkMessage.Visitor.Text(text, MessageState.SENDING).also { message ->
                    conversation.addMessage(message)
                    sendXmppMessage(message)
                }
                // The rest only decides whether to track EmojiSent, which happens when EmojiCompat
                // finds at least one EmojiSpan. EmojiCompat throws IllegalStateException when it
                // is not initialized or not loaded, and that ends the check without tracking.
                try {
                    val processed = EmojiCompat.get().process(text, 0, text.length - 1, 1)
                    if (processed !is Spannable) {
                        return
                    }
                    val spans = processed.getSpans(0, processed.length - 1, EmojiSpan::class.java)
                    if (spans.isEmpty()) {
                        return
                    }
                } catch (e: IllegalStateException) {
                    logForObject(text, Logger.Level.INFO, "Error checking for emoji", e)
                    return
                }
                track(TrackedEvent.Chatbox.EmojiSent)
            }
        }
    }

    fun handleGDPRAnswer(answer: String, consentGiven: Boolean) {
        logForObject(this, Logger.Level.VERBOSE, "handleGDPRAnswer")
        // The visitor's answer is echoed at once as a received message.
        addLocalMessage(SdkMessage.Visitor.Text(answer, MessageState.RECEIVED), delayInMs = 0)

        // A refusal shows the negative acknowledgement two seconds after the answer; consent adds
        // nothing locally here.
        if (!consentGiven) {
            logForObject(
                this,
                Logger.Level.VERBOSE,
                "handleGDPRAnswer: GDPR refused"
            )
            val resources = LocalMessageProvider.resourcesReference?.get()
            val refusalMessage = if (resources != null) {
                SdkMessage.Operator.GDPR.ConsentKO(
                    UUID.randomUUID().toString(),
                    MessageSender.Operator("OPERATOR_SENDER_ID"),
                    Date(),
                    MessageKind.MarkdownText(
                        resources.getString(R.string.quavitro_conversation_gdpr_negative_answer_ack_message)
                    ),
                    MessageState.RECEIVED,
                    false
                )
            } else {
                logForObject(LocalMessageProvider, Logger.Level.WARNING, "Resources are not initialized")
                null
            }
            addLocalMessage(refusalMessage, delayInMs = 2000)
        }
        // The server is told the consent first; it is stored, and the conversation reset, only once the server has it
        QuaviTroSDK.ioSdkScope { handleGDPRAnswer(consentGiven) }
    }

    fun handleNPSAnswer(answer: String) {
        logForObject(this, Logger.Level.VERBOSE, "handleNPSAnswer")

        // Answers are ignored unless the survey is at the NPS step.
        if (satisfactionFlowStep == SatisfactionFlowStep.NPS) {
            // Only the score before the first space is kept
            val score = if (answer.contains(' ')) answer.substring(0, answer.indexOf(' ')) else answer
            // For an answer such as "8 Very likely" only "8" is echoed and submitted; an answer
            // without a space is used whole.
            addLocalMessage(SdkMessage.Visitor.Text(score, MessageState.RECEIVED), delayInMs = 0)

            QuaviTroSDK.ioSdkScope {
                // notifyFragment returns a non-null Job, so the elvis branch runs only when
                // submitGrade returns null: success moves to COMMENT, while a returned error is
                // shown and the step stays NPS.
                satisfactionApi.submitGrade(conversationJid, SatisfactionGrade.NPS, score.toInt())
                    ?.let { exception -> notifyFragment { onRestApiError(exception) } }
                    ?: setSatisfactionFlowStep(SatisfactionFlowStep.COMMENT)
            }
        } else {
            logForObject(
                this,
                Logger.Level.VERBOSE,
                "handleNPSAnswer: Wrong step ($satisfactionFlowStep) > skip"
            )
        }
    }

    fun handleCSATAnswer(answer: String) {
        logForObject(this, Logger.Level.VERBOSE, "handleCSATAnswer")

        if (satisfactionFlowStep == SatisfactionFlowStep.CSAT) {
            // Only the part before the first space, expected to be the emoji, is echoed.
            addLocalMessage(
                SdkMessage.Visitor.Text(answer.substring(0, answer.indexOf(' ')), MessageState.RECEIVED),
                delayInMs = 0
            )

            QuaviTroSDK.ioSdkScope {
                // The emoji is matched against CSATChoice; an unknown one throws
                // SatisfactionException inside the IO coroutine and nothing is submitted. Success
                // moves the survey to NPS.
                val csatChoice = CSATChoice.values().find { it.emoji == answer.substringBefore(' ') }
                    ?: throw QuaviTroSDK.SatisfactionException()
                satisfactionApi.submitGrade(conversationJid, SatisfactionGrade.CSAT, csatChoice.score)
                    ?.let { exception -> notifyFragment { onRestApiError(exception) } }
                    ?: setSatisfactionFlowStep(SatisfactionFlowStep.NPS)
            }
        } else {
            logForObject(
                this,
                Logger.Level.WARNING,
                "handleCSATAnswer: Wrong step ($satisfactionFlowStep) > skip"
            )
        }
    }

    fun checkFileUploadAccess() {
        QuaviTroSDK.ioSdkScope {
            // Any failed check counts as allowed (true).
            val allowed = (graphQLApi.isFileUploadEnabled() as? ApiResponse.Success)?.data ?: true
            notifyFragment { fileUploadAccessUpdated(allowed) }
        }
    }

    fun checkSatisfactionStatus() {
        QuaviTroSDK.ioSdkScope {
            // Any failed check counts as disabled (false); onConversationEnded reads the value
            // later.
            satisfactionEnabled = (graphQLApi.isSatisfactionEnabled() as? ApiResponse.Success)?.data ?: false
        }
    }

    @JvmName("updateSatisfactionFlowStep")
    fun setSatisfactionFlowStep(step: SatisfactionFlowStep) {
        // Only a real change does anything, so setting the current step again adds no prompt and
        // sends no update.
        val valueChanged = satisfactionFlowStep != step
        satisfactionFlowStep = step
        if (valueChanged) {
            logForObject(this, Logger.Level.VERBOSE, "refreshSatisfactionFlow $step")

            when (satisfactionFlowStep) {
                // INTRO does not stay: after the intro text it switches to CSAT at once. The
                // nested call posts the CSAT prompt and a CSAT update, and this outer call's
                // update also reads CSAT, so the screen never sees INTRO.
                SatisfactionFlowStep.INTRO -> {
                    // Each prompt is skipped when the last message is already that kind of prompt,
                    // so setting the step again does not put a second copy right after the first.
                    if (conversation.getLastMessage() !is SdkMessage.Operator.Satisfaction.Intro) {
                        val resources = LocalMessageProvider.resourcesReference?.get()
                        val introMessage = if (resources != null) {
                            SdkMessage.Operator.Satisfaction.Intro(
                                UUID.randomUUID().toString(),
                                MessageSender.Operator("OPERATOR_SENDER_ID"),
                                Date(),
                                MessageKind.MarkdownText(
                                    resources.getString(R.string.quavitro_conversation_satisfaction_welcome_message)
                                ),
                                MessageState.RECEIVED,
                                false
                            )
                        } else {
                            logForObject(LocalMessageProvider, Logger.Level.WARNING, "Resources are not initialized")
                            null
                        }
                        addLocalMessage(introMessage)
                    }
                    setSatisfactionFlowStep(SatisfactionFlowStep.CSAT)
                }

                SatisfactionFlowStep.CSAT -> {
                    if (conversation.getLastMessage() !is SdkMessage.Operator.Satisfaction.CSAT) {
                        addLocalMessage(LocalMessageProvider.createCsat())
                    }
                }

                SatisfactionFlowStep.NPS -> {
                    if (conversation.getLastMessage() !is SdkMessage.Operator.Satisfaction.NPS) {
                        addLocalMessage(LocalMessageProvider.createNps())
                    }
                }

                SatisfactionFlowStep.COMMENT -> {
                    if (conversation.getLastMessage() !is SdkMessage.Operator.Satisfaction.NPS) {
                        val resources = LocalMessageProvider.resourcesReference?.get()
                        val commentMessage = if (resources != null) {
                            SdkMessage.Operator.Satisfaction.Comment(
                                UUID.randomUUID().toString(),
                                MessageSender.Operator("OPERATOR_SENDER_ID"),
                                Date(),
                                MessageKind.MarkdownText(
                                    resources.getString(R.string.quavitro_conversation_comment_question)
                                ),
                                MessageState.RECEIVED,
                                false
                            )
                        } else {
                            logForObject(LocalMessageProvider, Logger.Level.WARNING, "Resources are not initialized")
                            null
                        }
                        addLocalMessage(commentMessage)
                    }
                }

                // OUTRO ends in UNDEFINED, so after the closing text the survey is idle again and
                // the screen receives UNDEFINED.
                SatisfactionFlowStep.OUTRO -> {
                    if (conversation.getLastMessage() !is SdkMessage.Operator.Satisfaction.Outro) {
                        val resources = LocalMessageProvider.resourcesReference?.get()
                        val outroMessage = if (resources != null) {
                            SdkMessage.Operator.Satisfaction.Outro(
                                UUID.randomUUID().toString(),
                                MessageSender.Operator("OPERATOR_SENDER_ID"),
                                Date(),
                                MessageKind.MarkdownText(
                                    resources.getString(R.string.quavitro_conversation_satisfaction_end_message)
                                ),
                                MessageState.RECEIVED,
                                false
                            )
                        } else {
                            logForObject(LocalMessageProvider, Logger.Level.WARNING, "Resources are not initialized")
                            null
                        }
                        addLocalMessage(outroMessage)
                    }
                    setSatisfactionFlowStep(SatisfactionFlowStep.UNDEFINED)
                }

                else -> Unit
            }
            // The callback reads the field when it runs, so after nested changes it reports the
            // final step.
            notifyFragment { satisfactionFlowStepUpdated(satisfactionFlowStep) }
        }
    }

    private fun handleComment(answer: String) {
        logForObject(this, Logger.Level.VERBOSE, "handleComment")

        // The comment is echoed, then submitted; success moves to OUTRO, which shows the closing
        // text and returns the survey to UNDEFINED.
        addLocalMessage(SdkMessage.Visitor.Text(answer, MessageState.RECEIVED), delayInMs = 0)

        QuaviTroSDK.ioSdkScope {
            satisfactionApi.submitGrade(conversationJid, SatisfactionGrade.COMMENT, answer)
                ?.let { exception -> notifyFragment { onRestApiError(exception) } }
                ?: setSatisfactionFlowStep(SatisfactionFlowStep.OUTRO)
        }
    }

    /**
     * The UI Message is matched by its id against each stored message's messageId.
     */
    fun retryMessage(message: Message) {
        logForObject(this, Logger.Level.VERBOSE, "Retrying to send message.")
        conversation.findMessage(message.id)?.let {
            // Marked SENDING first so the screen drops the failure state; an UnsentAttachment
            // re-uploads the bytes it kept, and any other message is sent again over XMPP.
            it.state = MessageState.SENDING
            notifyFragment { updateMessage(it) }
            if (it is SdkMessage.Visitor.UnsentAttachment) {
                uploadAttachment(it, it.data)
            } else {
                sendXmppMessage(it)
            }
        }
            ?: run {
                logForObject(
                    this,
                    Logger.Level.WARNING,
                    "retryMessage: can't find message in conversation."
                )
            }
    }

    override fun onConnected(connection: XMPPTCPConnection) {
        logForObject(this, Logger.Level.VERBOSE, "XMPP Connection established")
    }

    override fun onAuthenticated(connection: XMPPTCPConnection) {
        logForObject(this, Logger.Level.VERBOSE, "XMPP Connection authenticated")

        // The connected event goes out before the conversation controller exists, always with
        // fromManualAction false.
        send(XmppConnectionStateUpdateEvent(connected = true, fromManualAction = false))

        // Without a parsed JWT nothing more happens; connectToXmpp sets it before connecting.
        jwt?.let {
            val controller = XmppConversationController(connection, it, this)
            xmppConversationController = controller
            // An ongoing conversation is resumed by asking the server for the visitor's room
            // subscriptions; otherwise a new conversation is created over GraphQL for the active
            // rule's channel, defaulting to CHAT, with an empty rule id when no rule is active.
            if (currentConversation != null) {
                logForObject(controller, Logger.Level.VERBOSE, "Requesting visitor MUC subscriptions")
                if (connection.isAuthenticated) {
                    connection.sendStanza(SubscriptionsRequestIQ())
                } else {
                    logForObject(
                        controller,
                        Logger.Level.WARNING,
                        "requestVisitorSubscriptions: XMPP connection is not authenticated."
                    )
                }
            } else {
                val activeRule = targetingController?.activeRule
                val conversationChannel = activeRule?.conversationChannel ?: ConversationChannel.CHAT
                val ruleId = activeRule?.id.orEmpty()
                QuaviTroSDK.ioSdkScope {
                    // For video, success hands the credentials to notifyPickUp and an error goes
                    // to the screen; the chat creation result is not read here.
                    if (conversationChannel == ConversationChannel.VIDEO) {
                        val response = graphQLApi.createVideoConversation(ruleId)
                        (response as? ApiResponse.Success)?.let { notifyPickUp(it.data) }
                        (response as? ApiResponse.Error)?.let { notifyFragment { onFailure(it.exception) } }
                    } else {
                        graphQLApi.createChatConversation(ruleId)
                    }
                }
                // Tracked as soon as the request is launched, not when it completes.
                track(TrackedEvent.Chatbox.ConvStarted)
            }
        }
    }

    override fun onStaleConnectionReplaced(connection: XMPPTCPConnection) {
        logForObject(this, Logger.Level.VERBOSE, "Reconnected to XMPP")

        // A replaced connection reloads history without the welcome.
        QuaviTroSDK.ioSdkScope {
            resetConversationFromHistory(withHistory = true, withWelcome = false)
        }
    }

    override fun onReconnectionFailed(throwable: Throwable) {
        logForObject(
            this,
            Logger.Level.ERROR,
            "Error during XMPP re-connection",
            throwable
        )

        // SASL authentication failures only notify the screen; other failures go through
        // onConnectionFailed, which also unregisters the conversation controller and reports the
        // disconnect.
        when (throwable) {
            is SASLErrorException -> runBlocking {
                notifyFragment { onCantConnectError(throwable) }
            }
            else -> onConnectionFailed(throwable)
        }
    }

    override fun onReconnecting() {
        logForObject(this, Logger.Level.VERBOSE, "Trying to reconnect to XMPP")
    }

    override fun onConnectionClosed(throwable: Throwable?) {
        logForObject(
            this,
            Logger.Level.VERBOSE,
            "XMPP Connection closed " + (throwable?.message?.let { ": $it" } ?: "")
        )

        xmppConversationController?.unregister()

        throwable?.let { notifyFragment { onCantConnectError(it) } }
        // A close with no throwable is reported as a manual action; with one, the screen is also
        // told it cannot connect.
        send(
            XmppConnectionStateUpdateEvent(
                connected = false,
                fromManualAction = throwable == null
            )
        )
    }

    override fun onConnectionFailed(throwable: Throwable) {
        logForObject(this, Logger.Level.ERROR, "Error during XMPP connection", throwable)

        xmppConversationController?.unregister()
        send(XmppConnectionStateUpdateEvent(connected = false, fromManualAction = false))

        notifyFragment { onCantConnectError(throwable) }
    }

    override fun onSubscribed() {
        logForObject(this, Logger.Level.VERBOSE, "onSubscribed")

        // The first subscription creates the ongoing conversation from the active rule's channel,
        // default CHAT, and the room JID localpart; later subscriptions keep the existing one.
        if (currentConversation == null) {
            val conversationChannel = targetingController?.activeRule?.conversationChannel ?: ConversationChannel.CHAT

            val cId = xmppConversationController?.roomJid?.let {
                JidCreate.from(it).localpartOrNull.toString()
            }.orEmpty()

            setCurrentConversation(
                OngoingConversation(conversationChannel = conversationChannel, conversationId = cId)
            )
        }

        // Queued messages are passed to sendXmppMessage now that currentConversation is set, and
        // the queue is emptied afterwards.
        if (pendingMessages.isNotEmpty()) {
            pendingMessages.forEach { sendXmppMessage(it) }
        }
        pendingMessages.clear()
    }

    override fun onUnsubscribed() {
        logForObject(this, Logger.Level.VERBOSE, "onUnsubscribed")

        // Only an authenticated session is cleared on unsubscribe.
        if (xmppConnectionController.isAuthenticated()) {
            clear()
            setCurrentConversation(null)
        }
    }

    override fun onInvalidSubscription(invalidSubscription: QuaviTroSDK.InvalidVisitorSubscription) {
        logForObject(
            this, Logger.Level.VERBOSE, "onInvalidSubscription ${invalidSubscription.message}"
        )
        // The session is cleared first, then the error is shown.
        clear()
        notifyFragment { showInvalidSubscriptionError(error = invalidSubscription) }
    }

    fun sendXmppMessage(message: SdkMessage) {
        logForObject(this, Logger.Level.VERBOSE, "sendXmppMessage")

        // Works only on messages already in the conversation, where an unknown id is logged and
        // nothing is sent. Sending needs both an ongoing conversation and an authenticated
        // connection; otherwise the message is queued.
        conversation.findMessage(message.messageId)?.let { xmppMessage ->
            if (currentConversation != null && xmppConnectionController.isAuthenticated()) {
                // Only the first attachment counts: an Image or File becomes a FileExtension with
                // its current URL, which after a successful upload is the server read URL.
                val fileExtension = xmppMessage.kind
                    .getAttachments()
                    .map {
                        when (it) {
                            is MessageAttachment.Image -> {
                                FileExtension(
                                    filename = it.fileName,
                                    mimeType = it.mimeType,
                                    url = it.url
                                )
                            }
                            is MessageAttachment.File -> {
                                FileExtension(
                                    filename = it.fileName,
                                    mimeType = it.mimeType,
                                    url = it.url
                                )
                            }
                            else -> null
                        }
                    }
                    .firstOrNull()

                // fileSent is non-null whenever there is an extension and a conversation
                // controller, whatever happens inside, so an attachment message is not also sent
                // as text.
                val fileSent = fileExtension?.let { extension ->
                    xmppConversationController?.let { controller ->
                        val roomJid = controller.roomJid
                        // A null room JID means the visitor has no room subscription; this is
                        // reported through the controller's xmppListener as an invalid
                        // subscription.
                        if (roomJid != null) {
                            logForObject(
                                controller,
                                Logger.Level.VERBOSE,
                                "Sending file [${extension.url}] to $roomJid"
                            )
                            if (controller.connection.isAuthenticated) {
                                controller.connection.sendStanza(
                                    controller.buildGroupchatMessage(
                                        xmppMessage.messageId,
                                        controller.visitorJid,
                                        roomJid,
                                        extensions = listOf(FileSentEventExtension(extension))
                                    )
                                )
                            } else {
                                logForObject(
                                    controller,
                                    Logger.Level.WARNING,
                                    "sendFile: XMPP connection is not authenticated."
                                )
                            }
                        } else {
                            logForObject(
                                controller,
                                Logger.Level.ERROR,
                                "Can't send file, visitor has no MUC subscriptions"
                            )
                            controller.xmppListener.onInvalidSubscription(QuaviTroSDK.InvalidVisitorSubscription())
                        }
                    }
                }

                if (fileSent == null) {
                    // Non-markdown kinds are sent with empty text.
                    xmppConversationController?.let { controller ->
                        val messageText = (xmppMessage.kind as? MessageKind.MarkdownText)?.content ?: ""
                        val roomJid = controller.roomJid
                        if (roomJid != null) {
                            logForObject(
                                controller,
                                Logger.Level.VERBOSE,
                                "Sending text [$messageText] to $roomJid"
                            )
                            if (controller.connection.isAuthenticated) {
                                controller.connection.sendStanza(
                                    controller.buildGroupchatMessage(
                                        xmppMessage.messageId,
                                        controller.visitorJid,
                                        roomJid,
                                        messageText
                                    )
                                )
                            } else {
                                logForObject(
                                    controller,
                                    Logger.Level.WARNING,
                                    "sendText: XMPP connection is not authenticated."
                                )
                            }
                        } else {
                            logForObject(
                                controller,
                                Logger.Level.ERROR,
                                "Can't send message, visitor has no MUC subscriptions"
                            )
                            controller.xmppListener.onInvalidSubscription(QuaviTroSDK.InvalidVisitorSubscription())
                        }
                    }
                }
                // The screen gets the message's current state; the message stays SENDING until
                // onMessage receives a message with the same id.
                notifyFragment { updateMessage(xmppMessage) }
            } else {
                // The queued message is re-dated to now.
                xmppMessage.sentDate = Date()
                pendingMessages.add(xmppMessage)
                // Start a connection only if none is running yet
                val connectionJob = xmppConnectionController.connectJob
                if ((connectionJob == null || !connectionJob.isActive) &&
                    xmppConnectionController.isAuthenticated().not()
                ) {
                    // initiateConversation reads the stored visitor token; once subscribed,
                    // onSubscribed sends the queue.
                    QuaviTroSDK.ioSdkScope { initiateConversation(this@ConversationControllerImpl) }
                }
            }
        }
            ?: run {
                logForObject(
                    this,
                    Logger.Level.WARNING,
                    "sendXmppMessage: can't find message in conversation."
                )
            }
    }

    /**
     * Consent is fetched only while GDPR is enabled and no consent is stored; once true is stored
     * it is not re-checked here, and any failed request stores false.
     */
    private suspend fun ensureGDPRConsent() {
        val hasGDPR = gdprOption is GDPROption.Enabled
        val hasConsent: Boolean = PreferencesAccessor.getPreference(
            PreferenceItem.GDPR_CONSENT,
            false
        )
        val shouldRefreshGDPR = hasGDPR && hasConsent.not()

        if (shouldRefreshGDPR) {
            when (val response = graphQLApi.getGdprConsent()) {
                is ApiResponse.Success -> {
                    PreferencesAccessor.setPreference(
                        PreferenceItem.GDPR_CONSENT,
                        response.data
                    )
                }
                else -> {
                    PreferencesAccessor.setPreference(
                        PreferenceItem.GDPR_CONSENT,
                        false
                    )
                }
            }
        }
    }

    fun clear() {
        logForObject(this, Logger.Level.VERBOSE, "clear")

        // Ends any video call before the rest of the session is cleared.
        send(VideoEvent.CallEnded(null))

        logForObject(conversation, Logger.Level.VERBOSE, "clear")
        // Messages are cleared in place rather than replaced by a new list.
        conversation.messages.clear()

        pendingFragmentActions.clear()

        // The survey goes back to UNDEFINED before the connection is closed and the ongoing
        // conversation dropped, which notifies listeners if one was set.
        setSatisfactionFlowStep(SatisfactionFlowStep.UNDEFINED)

        clearXmpp()
        setCurrentConversation(null)
    }

    /**
     * The optional callback is handed to disconnect.
     */
    fun clearXmpp(disconnectCallback: (() -> Unit)? = null) {
        logForObject(this, Logger.Level.VERBOSE, "clearXmpp")
        xmppConversationController?.unregister()
        xmppConnectionController.disconnect(disconnectCallback)
    }

    /**
     * A null token is ignored. The parsed JWT is stored before connecting because
     * onAuthenticated needs it. JWT and JID parsing errors become InvalidJwtException;
     * other exceptions are passed on unchanged.
     */
    fun connectToXmpp(jwtToken: String?) {
        logForObject(this, Logger.Level.VERBOSE, "connectToXmpp")
        jwtToken?.let { token ->
            try {
                val visitorJid: Jid = JidCreate.from(JWT(token).also { jwt = it }.payload.jid)
                visitorJid.let { xmppConnectionController.connect(it, token) }
                    ?: onConnectionFailed(QuaviTroSDK.InvalidJwtException())
            } catch (e: Exception) {
                onConnectionFailed(if (e is QuaviTroSDK.InvalidJwtException || e is XmppStringprepException) QuaviTroSDK.InvalidJwtException() else e)
            }
        }
    }

    /**
     * Loads the next older page with the cursor of the last page read, prepends it, and re-sorts
     * the whole list by sentDate.
     */
    suspend fun retrievePastMessages() {
        logForObject(this, Logger.Level.VERBOSE, "retrievePastMessages")

        val conversationId = targetingController?.activeRule?.id

        val conversationHistory = when (val response = graphQLApi.retrieveVisitorMessagesByRuleId(
            conversationId,
            paginationInfo?.cursor
        )) {
            is ApiResponse.Success -> response.data["VISITOR_CONVERSATION"]
            else -> null
        }

        // Overwritten from the response; a failure sets it to null, so the next call starts from
        // the newest page again.
        paginationInfo = conversationHistory?.paginationInfo

        conversationHistory?.conversations?.let { messages ->
            logForObject(
                conversation, Logger.Level.VERBOSE,
                "addAll"
            )
            val updatedMessages = conversation.messages.toMutableList()
            updatedMessages.addAll(0, messages)
            if (updatedMessages.size > 1) {
                updatedMessages.sortBy { it.sentDate }
            }
            conversation.messages = updatedMessages
        }
    }

    /**
     * Queues the action for every fragment callback on the UI scope. The returned Job is never
     * null, which the elvis chains in the survey handlers depend on.
     */
    fun notifyFragment(action: ConversationController.Listener.() -> Unit): Job {
        return QuaviTroSDK.uiSdkScope { fragmentCallbacks.forEach { it.action() } }
    }

    internal companion object {

        /**
         * UNDEFINED and COMMENT count as idle.
         */
        private fun isSatisfactionIdle(controller: ConversationControllerImpl): Boolean {
            return controller.satisfactionFlowStep == SatisfactionFlowStep.UNDEFINED ||
                controller.satisfactionFlowStep == SatisfactionFlowStep.COMMENT
        }

        /**
         * True when GDPR is not enabled or consent is stored.
         */
        private fun hasGdprConsent(controller: ConversationControllerImpl): Boolean {
            val hasGDPR = controller.gdprOption is GDPROption.Enabled
            val hasConsent: Boolean = PreferencesAccessor.getPreference(
                PreferenceItem.GDPR_CONSENT,
                false
            )
            return hasGDPR.not() || hasConsent
        }

        internal fun initiateConversation(controller: ConversationControllerImpl) {
            logForObject(controller, Logger.Level.VERBOSE, "initiateConversation")

            // A blank or missing stored token leads to loadHello instead of a connection.
            val jwtToken: String = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")
            when {
                jwtToken.isBlank().not() ->
                    controller.connectToXmpp(jwtToken = jwtToken)
                else ->
                    controller.notifyFragment { loadHello() }
            }
        }
    }
}

/**
 * Builds a callback that hands the message to a ChatboxFragmentCallback through onMessageReceived.
 */
internal fun ConversationControllerImpl.uploadAttachmentFailedListener(message: SdkMessage) : (ChatboxFragmentCallback) -> Unit = { listener ->
    listener.onMessageReceived(message)
}

/**
 * Uploads the bytes for a message already in the conversation: asks GraphQL for write and read
 * URLs, uploads to the write URL, then swaps the attachment URL for the read URL.
 */
private suspend fun ConversationControllerImpl.uploadAttachmentBytes(message: SdkMessage, attachmentByteArray: ByteArray) = coroutineScope {
    logForObject(Logger.Level.VERBOSE, "uploadAttachment", null)
    val sdkMessage = conversation.findMessage(message.messageId)
    sdkMessage?.let {
        // The message must carry an attachment; first() throws on an empty list.
        val attachment = sdkMessage.kind.getAttachments().first() as MessageAttachment
        val response = graphQLApi.getAttachmentUrls(attachment)
        if (response is ApiResponse.Success) {
            val attachmentUrls = response.data
            // Attachments that are neither Image nor File upload with an empty MIME type.
            val mimeType = when (attachment) {
                is MessageAttachment.Image -> attachment.mimeType
                is MessageAttachment.File -> attachment.mimeType
                else -> ""
            }
            val uploadResult =
                attachmentFileUploader.uploadFile(attachmentUrls.writeUrl, mimeType, attachmentByteArray)
            if (uploadResult) {
                // The kind is replaced on the IO scope, before the UI step runs, keeping file name
                // and MIME type.
                sdkMessage.kind = when (val kind = sdkMessage.kind) {
                    is MessageKind.Image -> MessageKind.Image(
                        MessageAttachment.Image(
                            kind.image.fileName,
                            kind.image.mimeType,
                            attachmentUrls.readUrl
                        )
                    )
                    is MessageKind.File -> MessageKind.File(
                        MessageAttachment.File(
                            fileName = kind.file.fileName,
                            mimeType = kind.file.mimeType,
                            url = attachmentUrls.readUrl
                        )
                    )
                    else -> kind
                }
                // UploadAttachmentAction then runs on the UI scope with the updated message.
                QuaviTroSDK.uiSdkScope {
                    UploadAttachmentAction(this@uploadAttachmentBytes, sdkMessage)()
                }
            } else {
                // A failed upload and a failed URL request both wrap the message and its bytes
                // into an UnsentAttachment, so retryMessage can upload them again.
                QuaviTroSDK.uiSdkScope {
                    uploadAttachmentFailed(
                        SdkMessage.Visitor.UnsentAttachment(sdkMessage, attachmentByteArray)
                    )
                }
            }
        } else {
            sdkMessage.let { localMessage ->
                QuaviTroSDK.uiSdkScope {
                    uploadAttachmentFailed(
                        SdkMessage.Visitor.UnsentAttachment(
                            localMessage,
                            attachmentByteArray
                        )
                    )
                }
            }
        }
    } ?: run {
        logForObject(Logger.Level.WARNING, "uploadAttachment: can't find message in conversation.", null)
    }
}
