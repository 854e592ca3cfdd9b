/*
 * Runs the chat screen: it binds the layout's views, builds a message list adapter from the
 * chatbox colours and font, registers with the conversation controller, then reloads the
 * conversation from history and shows it. Controller callbacks either rebuild the whole list from
 * the controller's messages or swap the list and compose bar for an error view. Compose view
 * callbacks send text, request uploads and push composing or paused chat states. Quick reply taps
 * go first to the local GDPR, CSAT, NPS or video invitation handling, and are otherwise sent as
 * text. The enabled and active flags set by onStateChanged decide whether sending and attachments
 * are allowed.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.databinding.QuavitroSdkChatboxFragmentBinding
import com.quavitro.conversation.sdk.feature.authentication.AuthTokenRefresher
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentActivity
import com.quavitro.conversation.sdk.feature.chatbox.attachment.ImageAttachmentViewerActivity
import com.quavitro.conversation.sdk.feature.conversation.ConversationController
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.LocalMessageProvider
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage
import com.quavitro.conversation.sdk.feature.conversation.getAttachments
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationAcceptedEventExtension
import com.quavitro.conversation.sdk.feature.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.feature.video.VideoService
import com.quavitro.conversation.sdk.feature.video.VideoState
import com.quavitro.conversation.sdk.utility.send
import com.quavitro.conversation.ui.adapters.MessageRecyclerViewAdapter
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageConfiguration
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ComposeView

import java.util.Date

import kotlinx.coroutines.delay

import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension

/**
 * Acts as the controller's listener, the adapter's message listener and the compose view's
 * listener all at once, so every event from these sources comes back into this one instance.
 */
internal class ChatboxFragment : Fragment(),
    ConversationController.Listener,
    MessageListeners,
    ComposeView.SendButtonClickListener,
    ComposeView.TextChangedListener,
    ComposeView.TextFocusChangedListener,
    ComposeView.ImageButtonClickListener,
    ComposeView.FileButtonClickListener {
    /**
     * Assigned in onCreateView, so any method that touches the views must not run before
     * onCreateView or after the view is gone.
     */
    private lateinit var binding: QuavitroSdkChatboxFragmentBinding
    /**
     * Created in onViewCreated with an empty list; refreshAdapter later replaces its whole
     * contents.
     */
    private lateinit var adapter: MessageRecyclerViewAdapter
    /**
     * Read once when the fragment is constructed, so later changes to the controller's flag do not
     * reach this fragment; it is combined with isConversationReady to show the image and file
     * buttons.
     */
    private val attachmentsEnabled = QuaviTroSDK.conversationControllerImpl.enabled
    /**
     * Set only when the host activity is an AttachmentActivity and cleared in onDetach; the upload
     * buttons do nothing while it is null.
     */
    private var attachmentActivity: AttachmentActivity? = null
    /**
     * Both flags start false and only onStateChanged sets them, so sending and attachments stay
     * off until the controller first reports its state.
     */
    private var conversationEnabled = false
    private var conversationActive = false

    // region Lifecycle
    override fun onAttach(context: Context) {
        // Keeps a typed reference to the host so that upload requests can reach it without casting
        // again on each click.
        super.onAttach(context)
        logForObject(this, Logger.Level.VERBOSE, "onAttach", null)

        if (activity is AttachmentActivity) {
            attachmentActivity = activity as AttachmentActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        logForObject(this, Logger.Level.VERBOSE, "onDetach", null)
        attachmentActivity = null
    }

    /**
     * Binds each required view by id, one at a time, and builds the binding only when all four are
     * found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logForObject(this, Logger.Level.VERBOSE, "onCreateView", null)
        // Inflated with no parent and not attached; the fragment machinery adds the returned root
        // to the container.
        val view = layoutInflater.inflate(R.layout.quavitro_sdk_chatbox_fragment, null, false)
        // Bind the layout's views, failing on the first missing one
        var missingId = R.id.quavitro_sdk_chatbox_composeview
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.quavitro_sdk_chatbox_composeview)
        if (composeView != null) {
            missingId = R.id.quavitro_sdk_chatbox_error_view
            val errorView = ViewBindings.findChildViewById<ChatboxErrorView>(view, R.id.quavitro_sdk_chatbox_error_view)
            if (errorView != null) {
                missingId = R.id.quavitro_sdk_chatbox_loader
                val loader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.quavitro_sdk_chatbox_loader)
                if (loader != null) {
                    missingId = R.id.quavitro_sdk_chatbox_recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.quavitro_sdk_chatbox_recycler_view)
                    if (recyclerView != null) {
                        // The root must be a RelativeLayout, otherwise this cast throws before the
                        // binding is stored.
                        binding = QuavitroSdkChatboxFragmentBinding(view as RelativeLayout, composeView, errorView, loader, recyclerView)
                        return binding.root
                    }
                }
            }
        }
        // missingId always holds the id that was last tried, so the exception names the first view
        // not found; for example, with no loader in the layout the message names the loader id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wires the views, loads the conversation, notifies the chatbox listeners and finally checks
     * the stored visitor token, showing the expired session error when it is missing or out of
     * date.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logForObject(this, Logger.Level.VERBOSE, "onViewCreated", null)

        val chatboxConfiguration = QuaviTroSDK.chatboxControllerImpl.configuration
        // Falls back to an empty string when no visitor id is stored, and the value is passed on
        // to the adapter's configuration as is.
        val visitorVuid: String = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
        // A null font path gives a null typeface, and a font that fails to load is logged and also
        // gives null; a null typeface leaves the compose view with its own font.
        val typeface = chatboxConfiguration.fontPath?.let {
            try {
                Typeface.createFromAsset(context?.assets, it)
            } catch (e: Exception) {
                logForObject(it, Logger.Level.INFO, "Font asset not found: $it", e)
                null
            }
        }
        // Each configured colour wins over the SDK's resource default; the stroke colours below
        // have no resource fallback and are passed through as configured.
        val incomingMessageBackgroundColor = chatboxConfiguration.incomingMessageBackgroundColor ?: ContextCompat.getColor(
            requireContext(),
            R.color.quavitro_sdk_default_incoming_bg
        )
        val incomingMessageTextColor =
            chatboxConfiguration.incomingMessageTextColor
                ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.quavitro_sdk_default_incoming_text
                )
        val incomingMessageStrokeColor = chatboxConfiguration.incomingMessageStrokeColor
        val outgoingMessageBackgroundColor = chatboxConfiguration.outgoingMessageBackgroundColor ?: ContextCompat.getColor(
            requireContext(),
            R.color.quavitro_sdk_default_outgoing_bg
        )
        val outgoingMessageTextColor =
            chatboxConfiguration.outgoingMessageTextColor
                ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.quavitro_sdk_default_outgoing_text
                )
        val outgoingMessageStrokeColor = chatboxConfiguration.outgoingMessageStrokeColor
        val accentColor =
            chatboxConfiguration.accentColor
                ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.quavitro_sdk_default_accent
                )
        val conversationConfiguration =
            ConversationConfiguration(
                visitorVuid,
                typeface,
                MessageConfiguration(
                    incomingMessageBackgroundColor,
                    incomingMessageTextColor,
                    incomingMessageStrokeColor
                ),
                MessageConfiguration(
                    outgoingMessageBackgroundColor,
                    outgoingMessageTextColor,
                    outgoingMessageStrokeColor
                ),
                accentColor
            )

        // The second argument is the usable window width in pixels, which the adapter receives for
        // laying out its rows.
        adapter = MessageRecyclerViewAdapter(
            arrayListOf<Message>(),
            with(requireActivity()) {
                // On API 30 and above, the system bar insets are subtracted from the window
                // bounds, so a 1080 px window with a 0 px left inset and a 48 px right inset gives
                // 1032.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.run {
                        bounds.width() - windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).let { insets ->
                            insets.left + insets.right
                        }
                    }
                } else {
                    // Older APIs use the display's full pixel width with no insets removed.
                    val displayMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.widthPixels
                }
            },
            this,
            conversationConfiguration
        )

        val linearLayoutManager = LinearLayoutManager(activity)
        // Stacking from the end keeps a short conversation against the bottom of the list, next to
        // the compose bar.
        linearLayoutManager.stackFromEnd = true
        binding.quavitroSdkChatboxRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            // With no item animator, replacing the whole list in refreshAdapter does not animate
            // individual rows.
            itemAnimator = null
            adapter = this@ChatboxFragment.adapter
        }

        binding.quavitroSdkChatboxComposeview.apply {
            isTranslationActivated = false
            // Because both state flags are still false at this point, the buttons start hidden and
            // sending starts disabled until onStateChanged runs.
            isImageButtonVisible = isConversationReady() && attachmentsEnabled
            isFileButtonVisible = isConversationReady() && attachmentsEnabled
            isSendButtonEnabled = isConversationReady()
            sendButtonClickListener = this@ChatboxFragment
            textChangedListener = this@ChatboxFragment
            textFocusChangedListener = this@ChatboxFragment
            imageButtonClickListener = this@ChatboxFragment
            fileButtonClickListener = this@ChatboxFragment
            conversationConfiguration.typeface?.let { setTypeFace(it) }
            setSendButtonColor(conversationConfiguration.accentColor)
        }

        // Retry reloads the conversation from history on the IO scope, then switches to the UI
        // scope to restore the conversation views and rebuild the list with a smooth scroll.
        binding.quavitroSdkChatboxErrorView.retryClickListener = View.OnClickListener {
            QuaviTroSDK.ioSdkScope {
                QuaviTroSDK.conversationControllerImpl.resetConversationFromHistory(true, false)
                QuaviTroSDK.uiSdkScope {
                    showConversationViews()
                    refreshAdapter(true)
                }
            }
        }

        // Tints the spinner with the accent colour so that it matches the send button.
        binding.quavitroSdkChatboxLoader.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            conversationConfiguration.accentColor,
            BlendModeCompat.SRC_ATOP
        )

        // Registration happens once the views are bound and is undone in onDestroyView, so the
        // controller reaches this fragment only while its view exists.
        QuaviTroSDK.conversationControllerImpl.fragmentCallbacks.add(this)

        logForObject(this, Logger.Level.VERBOSE, "retrieveConversation", null)
        // If the compose bar is gone at this point, the spinner is shown and the conversation
        // views are restored once history is loaded; otherwise only the list is rebuilt.
        val shouldForceMessageLoading = binding.quavitroSdkChatboxComposeview.isGone
        if (shouldForceMessageLoading) {
            binding.quavitroSdkChatboxLoader.visibility = View.VISIBLE
        }
        // The history reload runs on the IO scope, and the views are touched only from the nested
        // UI scope.
        QuaviTroSDK.ioSdkScope {
            QuaviTroSDK.conversationControllerImpl.resetConversationFromHistory(true, false)
            QuaviTroSDK.uiSdkScope {
                if (shouldForceMessageLoading) {
                    showConversationViews()
                }
                refreshAdapter(true)
            }
        }

        // Every chatbox listener is told the chatbox opened; onDestroyView sends the matching
        // close notice.
        val listeners = QuaviTroSDK.chatboxController.listeners
        for (listener in listeners) {
            listener.onChatboxOpened()
        }

        // Show the expired session error unless a valid visitor JWT is stored
        try {
            // A blank token skips parsing and goes straight to the failure path; a token whose
            // expiry is after the current time returns early and shows no error.
            val jwtToken: String = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")
            if (jwtToken.isNotBlank()) {
                val jwt = JWT(jwtToken)
                if (Date().before(jwt.expirationDate)) {
                    return
                }
            }
            // Reaching this line means the token was missing or expired, so the authentication
            // expired message is shown with the retry button hidden.
            onFailure(AuthTokenRefresher.TokenRefreshFailure())
        } catch (e: QuaviTroSDK.InvalidJwtException) {
            // A token that cannot be parsed is treated like an expired one.
            logForObject(this, Logger.Level.WARNING, "Invalid JWT after chatbox opening", e)
            onFailure(AuthTokenRefresher.TokenRefreshFailure())
        }
    }

    /**
     * Stores the draft text and the id of the last message before unregistering from the
     * controller and telling the chatbox listeners that the chatbox closed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        logForObject(this, Logger.Level.VERBOSE, "onDestroyView", null)
        // An empty draft is not written, so a draft stored earlier is left as it was.
        val composeViewText = binding.quavitroSdkChatboxComposeview.text
        if (composeViewText.isNotEmpty()) {
            PreferencesAccessor.setPreference(PreferenceItem.CURRENT_TEXT, composeViewText)
        }
        QuaviTroSDK.conversationControllerImpl.conversation.getLastMessage()?.let { message ->
            PreferencesAccessor.setPreference(PreferenceItem.LAST_MESSAGE_ID, message.messageId)
        }

        // After removal the controller no longer calls back into this fragment, whose binding is
        // about to stop matching a live view.
        QuaviTroSDK.conversationControllerImpl.fragmentCallbacks.remove(this)
        // The floating chat button is refreshed once the chatbox view is gone.
        QuaviTroSDK.defaultFloatingButtonControllerImpl.updateChatButton()

        val listeners = QuaviTroSDK.chatboxController.listeners
        for (listener in listeners) {
            listener.onChatboxClosed()
        }
    }

    override fun onStop() {
        super.onStop()

        logForObject(this, Logger.Level.VERBOSE, "onStop", null)

        // Hide keyboard
        with(binding.quavitroSdkChatboxComposeview) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                // Hides the soft keyboard using the compose view's window token each time the
                // fragment stops.
                this.hideSoftInputFromWindow(this@with.windowToken, 0)
            }
        }
    }
    // endregion

    // region ChatboxFragmentCallback
    override fun onStateChanged(conversationEnabled: Boolean, conversationActive: Boolean) {
        // Stores both flags, refreshes the compose bar and chat state, and may open the video
        // lobby; hasChanged compares only the enabled flag with its previous value.
        logForObject(
            this,
            Logger.Level.INFO,
            "conversationEnabledChanged $conversationEnabled, $conversationActive",
            null
        )
        val hasChanged = conversationEnabled != this.conversationEnabled
        this.conversationEnabled = conversationEnabled
        this.conversationActive = conversationActive

        updateComposeView()

        // Reads the screen share flag from the state parsed out of the current conversation id; a
        // missing conversation or id counts as false.
        val hasBeenCalledByReceiver = QuaviTroSDK.conversationControllerImpl.currentConversation?.let { conversation ->
            conversation.conversationId?.let { conversationId ->
                VideoState.parse(conversationId).screenShareEnabled
            }
        } ?: false
        // The lobby opens only when enabled turns from false to true on the VIDEO channel, while
        // no video service runs and screen share is off; a repeat call with enabled already true
        // does not open it again.
        if (hasChanged && conversationEnabled &&
            QuaviTroSDK.conversationChannel == ConversationChannel.VIDEO && !VideoService.isRunning && !hasBeenCalledByReceiver
        ) {
            logForObject(this, Logger.Level.VERBOSE, "Presenting video lobby.", null)
            val context = requireContext()
            val videoLobbyIntent = Intent(context, VideoLobbyActivity::class.java).apply {
                // A null correlation id marks this as a lobby opened by state change rather than
                // by an escalation, as in onTitleChanged.
                putExtra(VideoLobbyActivity.escalationCorrelationIdExtra, null as String?)
            }
            context.startActivity(videoLobbyIntent)
        }
    }

    /**
     * Shows a dialog with the upload file size title and message; its OK button only closes it.
     */
    override fun onDismissRequested() {
        AlertDialog.Builder(activity)
            .setTitle(getString(R.string.quavitro_upload_filesize_popup_title))
            .setMessage(getString(R.string.quavitro_upload_filesize_popup_message))
            .setPositiveButton(
                getString(android.R.string.ok)
            ) { _, _ -> }
            .show()
    }

    /**
     * Opens the video lobby carrying the escalation's correlation id.
     */
    override fun onTitleChanged(correlationId: String) {
        logForObject(this, Logger.Level.VERBOSE, "Presenting video lobby from escalation.", null)

        val context = requireContext()
        val videoLobbyIntent = Intent(context, VideoLobbyActivity::class.java).apply {
            putExtra(VideoLobbyActivity.escalationCorrelationIdExtra, correlationId)
        }
        context.startActivity(videoLobbyIntent)
    }

    /**
     * Both loading start and connection errors go through hideChatbox, which shows a blank error
     * screen and may dismiss the chatbox.
     */
    override fun onLoadingStarted() {
        hideChatbox()
    }

    override fun onConnectionError(throwable: Throwable) {
        hideChatbox()
    }

    override fun onTypingChanged(isTyping: Boolean) {
        // The loader hides once the operator is typing
        if (isTyping) {
            binding.quavitroSdkChatboxLoader.isGone = true
        }
        // A typing event also brings the conversation back from the error screen.
        if (binding.quavitroSdkChatboxErrorView.isVisible) {
            showConversationViews()
        }
        // Rebuilds the list so that the typing change is shown.
        refreshAdapter(smoothScroll = true)
    }

    /**
     * Each of the four message events rebuilds the whole list from the controller with a smooth
     * scroll; the message argument itself is not read.
     */
    override fun onMessageReceived(message: SdkMessage) {
        refreshAdapter(smoothScroll = true)
    }

    override fun onMessageSent(message: SdkMessage) {
        refreshAdapter(smoothScroll = true)
    }

    override fun onMessageUpdated(message: SdkMessage) {
        refreshAdapter(smoothScroll = true)
    }

    override fun onMessageDeleted(message: SdkMessage) {
        refreshAdapter(smoothScroll = true)
    }

    /**
     * REST API errors show an error screen with an empty title and the retry button visible.
     */
    override fun onRestApiError(error: QuaviTroSDK.RestApiException) {
        showErrorScreen("", hideRetry = false)
    }

    /**
     * Token refresh failures show the authentication expired text with retry hidden; any other
     * failure shows the generic error subtitle with retry visible.
     */
    override fun onFailure(throwable: Throwable) {
        val isTokenRefreshingError = throwable is AuthTokenRefresher.TokenRefreshFailure
        val argToDisplay = if (isTokenRefreshingError) {
            resources.getString(R.string.quavitro_authentication_expired)
        } else {
            resources.getString(R.string.quavitro_conversation_error_subtitle)
        }
        // The token error flag is passed as hideRetry, so the error type alone decides whether
        // retry is offered.
        showErrorScreen(argToDisplay, isTokenRefreshingError)
    }

    /**
     * Exceptions show the GDPR consent error subtitle, with retry available.
     */
    override fun onException(exception: Exception) {
        showErrorScreen(resources.getString(R.string.quavitro_conversation_gdpr_error_consent_subtitle), hideRetry = false)
    }
    // endregion

    // region MessageListeners
    override fun onCardActionClicked(view: View, message: Message, card: MessageKind.Card, action: MessageAttachment.Action) {
        // LINK actions go through handleUrlClick, so listeners can take over the URL; the cast
        // assumes every LINK action is a LinkAction.
        when (action.type) {
            MessageAttachment.ActionType.LINK -> {
                handleUrlClick((action as MessageAttachment.LinkAction).url.toUri())
            }

            MessageAttachment.ActionType.SELECT -> {
                // SELECT sends the card's title and text as one message, only for card bundles;
                // for example, a title of "Plan A" and a text of "5 GB" send "Plan A - 5 GB".
                if (message.messageKind is MessageKind.CardBundle) {
                    sendMessage(card.title + " - " + card.text)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Product offers react only to LINK actions; every other action type is ignored.
     */
    override fun onProductOfferActionClicked(view: View, message: Message, productOffer: MessageKind.ProductOffer, action: MessageAttachment.Action) {
        when (action.type) {
            MessageAttachment.ActionType.LINK -> {
                handleUrlClick((action as MessageAttachment.LinkAction).url.toUri())
            }

            else -> {
            }
        }
    }

    /**
     * Avatar clicks have no effect here, and neither do long clicks, side actions, highlights or
     * video escalation clicks below.
     */
    override fun onMessageAvatarClicked(view: View, message: Message) {
    }

    override fun onMessageLinkClicked(message: Message, uri: Uri) {
        handleUrlClick(uri)
    }

    /**
     * What a tap does depends on the message state: failed messages are resent, received messages
     * open their first attachment, and all other states ignore the tap.
     */
    override fun onMessageClicked(view: View, message: Message) {
        when (message.messageState) {
            MessageState.FAILURE -> {
                QuaviTroSDK.conversationControllerImpl.retryMessage(message)
            }

            MessageState.RECEIVED -> {
                // Only the first attachment is used; a message without attachments does nothing.
                message.messageKind.getAttachments().firstOrNull()?.let { attachment ->
                    val attachmentActivity = (activity as AttachmentActivity)
                    when (attachment) {
                        is MessageAttachment.Image -> {
                            // Images open in the viewer activity as a new task, and
                            // overridePendingTransition(0, 0) removes the switch animation.
                            val intent = Intent(attachmentActivity, ImageAttachmentViewerActivity::class.java).apply {
                                putExtra("ImageAttachmentViewerActivity.ATTACHMENT_EXTRA", attachment)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            attachmentActivity.startActivity(intent)
                            attachmentActivity.overridePendingTransition(0, 0)
                        }

                        is MessageAttachment.File -> {
                            // Files are downloaded over Wi-Fi or mobile data but not while
                            // roaming, saved under their own file name in the app's external
                            // Downloads folder, with a notification once complete.
                            val downloadManager =
                                attachmentActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            val request = DownloadManager.Request(Uri.parse(attachment.url)).apply {
                                setAllowedNetworkTypes(
                                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                                )
                                setAllowedOverRoaming(false)
                                setTitle(attachment.fileName)
                                setDestinationInExternalFilesDir(
                                    attachmentActivity,
                                    Environment.DIRECTORY_DOWNLOADS,
                                    attachment.fileName
                                )
                                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            }
                            // The host's completion receiver is registered before the request is
                            // enqueued, so it is in place when the download complete broadcast
                            // arrives.
                            attachmentActivity.registerReceiver(
                                attachmentActivity.downloadReceiver,
                                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                            )
                            downloadManager.enqueue(request)
                        }

                        else -> return
                    }
                }
            }

            else -> {}
        }
    }

    override fun onMessageLongClicked(view: View, message: Message) {
    }

    override fun onMessageSideActionClicked(message: Message, action: MessageSideAction) {
    }

    /**
     * Routes a quick reply choice by testing, in order, the GDPR, CSAT, NPS and video invitation
     * templates against the tapped message's kind and state; the first match handles the choice,
     * and an unmatched choice is sent as plain text.
     */
    override fun onMessageQuickReplyChoiceClicked(message: Message, choice: String) {
        // The templates are compared only by title and choices; a provider returning null skips
        // that case.
        val gdprMessage = LocalMessageProvider.createGdprQuestion()
        when {
            gdprMessage != null && LocalMessageProvider.isMatchingQuickReply(
                message.messageKind,
                message.messageState,
                gdprMessage.title,
                gdprMessage.choices
            ) -> {
                // Choices are matched against localized strings; with no context these are null
                // and the choice ends in the unknown choice branch.
                val positiveAnswer =
                    context
                        ?.resources
                        ?.getString(
                            R.string.quavitro_conversation_gdpr_positive_answer
                        )
                val negativeAnswer =
                    context
                        ?.resources
                        ?.getString(
                            R.string.quavitro_conversation_gdpr_negative_answer
                        )
                val moreInfoAnswer =
                    context
                        ?.resources
                        ?.getString(
                            R.string.quavitro_conversation_gdpr_more_informations
                        )
                // Answers count only while the GDPR question is still the conversation's last
                // message, so tapping an older question is logged and ignored.
                val wasLastMessage =
                    QuaviTroSDK.conversationControllerImpl.conversation.getLastMessage() is SdkMessage.Operator.GDPR.Question
                when {
                    choice == positiveAnswer -> {
                        // Accepting passes the choice and true to the controller, rebuilds the
                        // list and tracks the acceptance.
                        if (wasLastMessage) {
                            QuaviTroSDK.conversationControllerImpl.handleGDPRAnswer(choice, true)
                            refreshAdapter(true)
                            track(TrackedEvent.Chatbox.GdprAccepted)
                        } else {
                            logForObject(this, Logger.Level.VERBOSE, "handleGDPRAnswer: Not last > skip", null)
                        }
                    }

                    choice == negativeAnswer -> {
                        if (wasLastMessage) {
                            QuaviTroSDK.conversationControllerImpl.handleGDPRAnswer(choice, false)
                            refreshAdapter(true)

                            // After a refusal the host activity is finished 5000 ms later on the
                            // UI scope; if the fragment no longer has an activity by then, nothing
                            // happens.
                            QuaviTroSDK.uiSdkScope {
                                delay(5000)
                                activity?.finish()
                            }
                        } else {
                            logForObject(this, Logger.Level.VERBOSE, "handleGDPRAnswer: Not last > skip", null)
                        }
                    }

                    choice == moreInfoAnswer -> {
                        // The listener option hands the tap to the integrator's listener, while
                        // the legal URL option opens the link externally without the
                        // handleUrlClick listeners; any other GDPR option does nothing.
                        when (val gdprOptionVal = QuaviTroSDK.conversationControllerImpl.gdprOption) {
                            is GDPROption.Enabled -> {
                                @Suppress("MissingWhenCase")
                                when (gdprOptionVal.option) {
                                    is GDPREnabledOption.Listener -> {
                                        (gdprOptionVal.option as GDPREnabledOption.Listener).listener.didTapMoreInformation()
                                    }
                                    is GDPREnabledOption.LegalUrl -> {
                                        // The stored URI is turned into a string and then parsed
                                        // again into an Android Uri.
                                        openUrlExternally((gdprOptionVal.option as GDPREnabledOption.LegalUrl).legalInformationURI.toString().toUri())
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                        // The more info tap is tracked whatever the GDPR option is.
                        track(TrackedEvent.Chatbox.GdprMoreInfoClicked)
                    }

                    else -> {
                        logForObject(this, Logger.Level.WARNING, "Unknown GDPR choice: $choice", null)
                    }
                }
            }

            else -> {
                // CSAT and NPS choices are passed to the controller unchanged, and the list is
                // rebuilt so that the answer shows.
                val csatMessage = LocalMessageProvider.createCsat()
                when {
                    csatMessage != null && LocalMessageProvider.isMatchingQuickReply(
                        message.messageKind,
                        message.messageState,
                        csatMessage.title,
                        csatMessage.choices
                    ) -> {
                        QuaviTroSDK.conversationControllerImpl.handleCSATAnswer(choice)
                        refreshAdapter(true)
                    }

                    else -> {
                        val npsMessage = LocalMessageProvider.createNps()
                        when {
                            npsMessage != null && LocalMessageProvider.isMatchingQuickReply(
                                message.messageKind,
                                message.messageState,
                                npsMessage.title,
                                npsMessage.choices
                            ) -> {
                                QuaviTroSDK.conversationControllerImpl.handleNPSAnswer(choice)
                                refreshAdapter(true)
                            }

                            else -> {
                                // The argument given to this template is not used in matching,
                                // since only its title and choices are compared.
                                val invitationEnabledMessage = LocalMessageProvider.createInvitationEnabled("dummy")
                                when {
                                    invitationEnabledMessage != null && LocalMessageProvider.isMatchingQuickReply(
                                        message.messageKind,
                                        message.messageState,
                                        invitationEnabledMessage.title,
                                        invitationEnabledMessage.choices
                                    ) -> {
                                        // The id of the tapped message is used to find the same
                                        // message in the controller's conversation.
                                        val originalMessageId = message.id
                                        val acceptAnswer = context
                                            ?.resources
                                            ?.getString(R.string.quavitro_video_escalation_invitation_accept)
                                        val controller = QuaviTroSDK.conversationControllerImpl
                                        // Only the localized accept string counts as acceptance;
                                        // any other choice from this invitation is treated as a
                                        // decline.
                                        val isAccepted = choice == acceptAnswer
                                        logForObject(controller, Logger.Level.VERBOSE, "handleEscalationAnswer", null)
                                        val conversation = controller.conversation
                                        val originalMessage = conversation.findMessage(originalMessageId)
                                        if (originalMessage is SdkMessage.Operator.Escalation.InvitationEnabled) {
                                            // Collects the correlation ids of all four escalation
                                            // message types, skipping every other message.
                                            val correlationIds = conversation.messages.mapNotNull { sdkMessage ->
                                                when (sdkMessage) {
                                                    is SdkMessage.Operator.Escalation.InvitationEnabled -> sdkMessage.correlationId
                                                    is SdkMessage.Operator.Escalation.InvitationDisabled -> sdkMessage.correlationId
                                                    is SdkMessage.Operator.Escalation.InvitationAccepted -> sdkMessage.correlationId
                                                    is SdkMessage.Operator.Escalation.InvitationEnded -> sdkMessage.correlationId
                                                    else -> null
                                                }
                                            }
                                            // An invitation counts as answered once its id appears
                                            // more than once; for example, an InvitationEnabled
                                            // and an InvitationAccepted that both carry "c1" give
                                            // a count of 2 and the tap is skipped, while the
                                            // InvitationEnabled alone gives 1 and the answer goes
                                            // ahead.
                                            val correlationId = originalMessage.correlationId
                                            // More than one escalation message for this invitation means it was already answered
                                            if (correlationIds.count { it == correlationId } > 1) {
                                                logForObject(
                                                    controller,
                                                    Logger.Level.VERBOSE,
                                                    "handleEscalationAnswer: Already answered > skip",
                                                    null
                                                )
                                            } else if (isAccepted) {
                                                // Acceptance adds a local accepted message, which
                                                // also makes a second tap count as answered, and
                                                // tells the server only when a current conversation
                                                // exists and XMPP is authenticated.
                                                LocalMessageProvider.createInvitationAccepted(correlationId)?.let { acceptedMessage ->
                                                    conversation.addMessage(acceptedMessage)
                                                    if (controller.currentConversation != null && controller.xmppConnectionController.isAuthenticated()) {
                                                        controller.xmppConversationController?.sendEmptyMessageWithExtensions(
                                                            listOf(
                                                                EscalationAcceptedEventExtension(
                                                                    MessageAttachment.Escalation.EscalationType.VIDEO,
                                                                    correlationId
                                                                )
                                                            )
                                                        )
                                                    }
                                                }
                                            } else {
                                                // A decline adds no local message and is only sent
                                                // as a video event.
                                                controller.send(VideoEvent.EscalationDeclined(correlationId))
                                            }
                                        } else {
                                            logForObject(
                                                controller,
                                                Logger.Level.VERBOSE,
                                                "handleEscalationAnswer: No original message > skip",
                                                null
                                            )
                                        }
                                        // The list is rebuilt in every branch, including the
                                        // skipped ones.
                                        refreshAdapter(true)
                                    }

                                    else -> {
                                        // Sending clears the compose field as well, since
                                        // sendMessage does both.
                                        sendMessage(choice)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMessagePreviewLinkClicked(view: View, message: Message, url: String) {
        handleUrlClick(url.toUri())
    }

    override fun onMessageHighlightClicked(message: Message, actions: List<Highlight.Actions.Action>) {}

    /**
     * Shows the spinner while older messages load on the IO scope, then rebuilds the list without
     * a smooth scroll and hides the spinner on the UI scope.
     */
    override fun onLoadPastConversationClicked(message: Message) {
        binding.quavitroSdkChatboxLoader.isVisible = true
        QuaviTroSDK.ioSdkScope {
            QuaviTroSDK.conversationControllerImpl.retrievePastMessages()
            QuaviTroSDK.uiSdkScope {
                refreshAdapter(false)
                binding.quavitroSdkChatboxLoader.isGone = true
            }
        }
    }

    override fun onVideoEscalationClicked(message: Message, correlationId: String, isAccepted: Boolean) {
    }
    // endregion

    // region SendButtonClickListener
    override fun onSendButtonClicked(text: String) {
        // Sends the compose view's current text rather than the text parameter.
        sendMessage(binding.quavitroSdkChatboxComposeview.text)
    }
    // endregion

    // region TextChangedListener
    override fun onTextChanged(text: String) {
        // Text changes re-run updateComposeView, so the composing or paused chat state follows the
        // typing.
        updateComposeView()
    }
    // endregion

    // region TextFocusChangedListener
    override fun onTextFocusChanged(hasTextFocus: Boolean) {
        // Focus changes also re-run it, since losing focus turns composing into paused.
        updateComposeView()
    }
    // endregion

    // region ImageButtonClickListener
    override fun onImageButtonClicked() {
        // The image button asks the host for an upload with false and the file button with true;
        // both do nothing unless the conversation is ready, and the click is still tracked when
        // there is no host to ask.
        if (isConversationReady()) {
            attachmentActivity?.requestUpload(false)
            track(TrackedEvent.Chatbox.AttachFileClicked)
        }
    }
    // endregion

    // region FileButtonClickListener
    override fun onFileButtonClicked() {
        if (isConversationReady()) {
            attachmentActivity?.requestUpload(true)
            track(TrackedEvent.Chatbox.AttachFileClicked)
        }
    }
    // endregion

    // region Private
    private fun handleUrlClick(url: Uri) {
        // any stops at the first listener that returns true; when no listener takes the URL, it
        // opens in an external app.
        val didOverride = QuaviTroSDK.conversationControllerImpl.listeners.any { listener -> listener.handleClickedUrl(url) }
        if (didOverride.not()) {
            openUrlExternally(url)
        }
    }

    /**
     * Hides the list, compose bar and spinner, and shows the error view with the given title; the
     * retry button shows only when hideRetry is false.
     */
    private fun showErrorScreen(message: String, hideRetry: Boolean) {
        logForObject(this, Logger.Level.VERBOSE, "showErrorScreen $message", null)

        binding.apply {
            quavitroSdkChatboxRecyclerView.isGone = true
            quavitroSdkChatboxComposeview.isGone = true
            quavitroSdkChatboxLoader.isGone = true
            quavitroSdkChatboxErrorView.apply {
                isVisible = true
                binding.titleView.text = message
                // A hidden compose bar here is what makes the next onViewCreated show the spinner
                // and restore the views after reloading.
                binding.retryButton.isVisible = hideRetry.not()
            }
        }
    }

    /**
     * Opens the link with ACTION_VIEW; when no app can handle it, the exception is logged and
     * nothing else happens.
     */
    private fun openUrlExternally(url: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, url))
        } catch (e: Exception) {
            logForObject(this, Logger.Level.WARNING, "No application found to handle this link: [$url]", e)
        }
    }

    /**
     * Shows the attachment being sent among the messages.
     */
    fun setAttachmentSending(sending: Boolean) {
        // Passing true scrolls smoothly to the newest row; false jumps straight to it.
        refreshAdapter(smoothScroll = sending)
    }

    /**
     * Replaces the adapter's whole list with the controller's messages, mapped to UI messages,
     * then scrolls to the last row.
     */
    private fun refreshAdapter(smoothScroll: Boolean) {
        logForObject(this, Logger.Level.VERBOSE, "refreshAdapter", null)
        with(QuaviTroSDK.conversationControllerImpl) {
            // The pagination flag is true only when pagination info exists and reports more
            // messages; a null info counts as false.
            adapter.setMessages(conversation.messages.map { Message(it.messageId, it.sender, it.sentDate, it.kind, it.state) }, paginationInfo?.hasMore == true)
        }

        binding.quavitroSdkChatboxRecyclerView.run {
            // Posted so that the scroll runs after the list has taken in the new items.
            post {
                var animationEnabled: Boolean
                // Only animate if the list is already filled
                with(binding.quavitroSdkChatboxRecyclerView.layoutManager as LinearLayoutManager) {
                    // With no visible rows the last visible position is -1, and the list jumps
                    // instead of animating.
                    animationEnabled = findLastVisibleItemPosition() >= 0
                    if (smoothScroll && animationEnabled) {
                        val scroller = object : LinearSmoothScroller(this@run.context) {
                            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                        }
                        // With 5 items the target is index 4; SNAP_TO_START lines up the top of
                        // that row with the top of the list.
                        scroller.targetPosition = adapter?.itemCount?.minus(1) ?: 0
                        startSmoothScroll(scroller)
                    } else {
                        scrollToPosition(adapter?.itemCount?.minus(1) ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Both the enabled and the active flag from onStateChanged must be true.
     */
    private fun isConversationReady() = conversationEnabled && conversationActive

    private fun sendMessage(text: String) {
        logForObject(this, Logger.Level.VERBOSE, "sendMessage", null)

        // Sends the text, rebuilds the list with a smooth scroll, then empties the compose field.
        QuaviTroSDK.conversationControllerImpl.sendTextMessage(text)
        refreshAdapter(true)
        binding.quavitroSdkChatboxComposeview.clearText()
    }

    /**
     * Shows a blank error screen with retry, then posts the dismiss event only while the SDK is
     * activated; otherwise it only logs.
     */
    private fun hideChatbox() {
        showErrorScreen("", hideRetry = false)

        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            send(ChatboxActivity.DismissChatboxEvent())
        } else {
            logForObject(
                QuaviTroSDK,
                Logger.Level.INFO,
                "hideChatbox: SDK is not activated. Please call QuaviTroSDK.activate() and retry.",
                null
            )
        }
    }

    /**
     * Sets the compose buttons from the ready state and sends the matching chat state; it runs on
     * state, text and focus changes and whenever the conversation views come back.
     */
    private fun updateComposeView() {
        binding.quavitroSdkChatboxComposeview.isSendButtonEnabled = isConversationReady()
        binding.quavitroSdkChatboxComposeview.isImageButtonVisible = isConversationReady() && attachmentsEnabled
        binding.quavitroSdkChatboxComposeview.isFileButtonVisible = isConversationReady() && attachmentsEnabled
        // Composing is sent only when the conversation is ready, the text is not blank and the
        // field has focus; for example, "hi" typed in a focused field gives composing, and the
        // same text without focus gives paused.
        val chatState = if (isConversationReady()) {
            if (binding.quavitroSdkChatboxComposeview.text.isNotBlank()) {
                if (binding.quavitroSdkChatboxComposeview.hasTextFocus()) ChatState.composing else ChatState.paused
            } else {
                ChatState.paused
            }
        } else {
            ChatState.paused
        }
        val controller = QuaviTroSDK.conversationControllerImpl
        logForObject(controller, Logger.Level.VERBOSE, "sendChatState", null)
        // The chat state goes out only with a current conversation and an authenticated XMPP
        // connection; a null conversation controller skips the send.
        if (controller.currentConversation != null && controller.xmppConnectionController.isAuthenticated()) {
            controller.xmppConversationController?.sendEmptyMessageWithExtensions(listOf(ChatStateExtension(chatState)))
        }
    }

    /**
     * Shows the list and compose bar, hides the spinner and error view, then refreshes the compose
     * bar and puts back the stored draft.
     */
    private fun showConversationViews() {
        logForObject(this, Logger.Level.VERBOSE, "refreshViews", null)

        binding.apply {
            quavitroSdkChatboxRecyclerView.isVisible = true
            quavitroSdkChatboxComposeview.isVisible = true
            quavitroSdkChatboxLoader.isGone = true
            quavitroSdkChatboxErrorView.isGone = true
        }
        updateComposeView()

        // The draft is restored only when the conversation is ready; while the flags are still
        // false it is not shown.
        val currentText: String = PreferencesAccessor.getPreference(PreferenceItem.CURRENT_TEXT, "")
        if (isConversationReady() && currentText.isNotEmpty()) {
            binding.quavitroSdkChatboxComposeview.setText(currentText)
        }
        // The preference under this literal key is removed whether or not the draft was restored.
        PreferencesAccessor.removePreference("com.quavitro.conversation.sdk.currentText")
    }
    // endregion

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
