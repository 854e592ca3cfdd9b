/*
 * Runs the visitor's full-screen video call screen. It reads call credentials and optional
 * settings from the launching intent, hands its two video views to the call logic through a Load
 * event, and then reacts to call events by changing which layouts and indicators are visible.
 * Button taps flip the local mic and camera flags in settings and post matching events. Hang-up
 * ends the call, while back moves it to ThumbnailVideoService as a floating thumbnail. Who joined
 * and who hung up is kept per conversation as a pipe-separated preference string through
 * VideoState and PreferencesAccessor, so a reopened screen can tell that the operator already
 * left.
 */
package com.quavitro.conversation.sdk.feature.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.databinding.QuavitroSdkVideoActivityBinding
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.utility.cancelJobs
import com.quavitro.conversation.sdk.utility.on
import com.quavitro.conversation.sdk.utility.send
import com.twilio.video.VideoScaleType

class VideoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or event handler is set up; every UI helper reads
     * it, so touching it earlier throws.
     */
    private lateinit var binding: QuavitroSdkVideoActivityBinding
    /**
     * Null only before onCreate, which throws when the extra is missing; later code such as the
     * back press relies on it being set.
     */
    private var credentials: VideoCredentials? = null
    /**
     * These defaults (mic and camera on, front camera) apply only when the intent carries no
     * settings extra. The toggles mutate this object, and the same object is passed to
     * ThumbnailVideoService, so mic and camera choices carry over to the floating thumbnail.
     */
    private var settings = VideoSettings(
        audioEnabled = true,
        videoEnabled = true,
        cameraSource = CameraCapturerCompat.Source.FRONT_CAMERA
    )

    /***********************************************************************************************
     * Lifecycle
     **********************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        logForObject(Logger.Level.VERBOSE, "onCreate")
        super.onCreate(savedInstanceState)

        // A missing credentials extra ends creation with a NullPointerException instead of opening
        // a screen with no call to join.
        credentials = intent.getParcelableExtra<VideoCredentials>("VideoActivity.VIDEO_CREDENTIALS_EXTRA")
            ?: throw NullPointerException("The video credentials are null")

        // Replace default settings with provided ones
        intent.getParcelableExtra<VideoSettings>("VideoActivity.VIDEO_SETTINGS_EXTRA")?.let {
            settings = it
        }

        binding = QuavitroSdkVideoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClickListeners()
        initEvents()

        // The waiting spinner is shown first; the stored-state check below may replace it with the
        // disconnected layout, and AgentConnected hides it.
        showOperatorWillJoin(true)

        // Set default states
        refreshMicButton(settings.audioEnabled)
        // Button state and thumbnail visibility start from settings, so a settings extra with
        // videoEnabled false opens with the camera button inactive and the local preview gone.
        refreshCameraButton(settings.videoEnabled)
        showThumbnailVideoView(settings.videoEnabled)

        // Check if we were already in the situation where the operator hung up
        VideoState.parse(
            credentials?.conversationId ?: throw NullPointerException("The video credentials are null")
        ).let { videoState ->
            if (videoState.speakerEnabled) {
                // speakerEnabled is the slot updateVideoState fills from agentHungUp, so a stored
                // true means the operator already left this conversation; the remote mic icon is
                // hidden just as in the AgentDisconnected handler.
                showParticipantDisconnectedLayout(true)
                binding.quavitroSdkRemoteMic.visibility = View.GONE
            }
        }

        // Called only one time during the activity lifecycle, when it is started
        send(
            VideoEvent.Load(
                localVideo = binding.quavitroSdkThumbnailVideoView,
                remoteVideo = binding.quavitroSdkPrimaryVideoView,
                videoSettings = settings
            )
        )

        // Registered with this activity as owner, so the callback is dropped when the activity is
        // destroyed; it is enabled from the start, so it replaces the default finish on back.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        logForObject(Logger.Level.VERBOSE, "onDestroy")
        // Runs on every destroy, including a recreation, after which onCreate registers the event
        // handlers and sends Load again.
        cancelJobs()
    }

    override fun onResume() {
        super.onResume()
        logForObject(Logger.Level.VERBOSE, "onResume")

        val buttonGroupVisibility = binding.quavitroSdkButtonGroup.visibility
        // Reapplies the button group's current visibility through uiSdkScope, so whether the
        // controls are shown stays the same across a pause.
        toggleButtonGroupVisibility(buttonGroupVisibility)
    }

    /***********************************************************************************************
     * Back Press Callback
     **********************************************************************************************/

    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            logForObject(Logger.Level.VERBOSE, "onBackPressed")

            // Without overlay permission the floating thumbnail cannot be drawn, so the visitor is
            // sent to the system overlay screen for this package, and the result comes back to
            // activityResultLauncher.
            if (!Settings.canDrawOverlays(this@VideoActivity)) {
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ).let {
                    activityResultLauncher.launch(it)
                }
            } else {
                // Keep the call going in a floating thumbnail
                val videoCredentials = credentials!!
                // The service gets the same credentials and the current, possibly toggled,
                // settings; this screen then finishes.
                val intent = Intent(this@VideoActivity, ThumbnailVideoService::class.java)
                intent.putExtra("ThumbnailVideoService.VIDEO_CREDENTIALS_EXTRA", videoCredentials)
                intent.putExtra("ThumbnailVideoService.VIDEO_SETTINGS_EXTRA", settings)
                startService(intent)
                track(TrackedEvent.Chatbox.Video.Reduced)
                finish()
            }
        }
    }

    // Retry the back press once the user comes back from the overlay permission screen
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The back press is retried only when permission is now granted. Otherwise the visitor
        // stays on the call screen.
        if (Settings.canDrawOverlays(this@VideoActivity)) {
            // registerForActivityResult runs in the property initializer, during construction,
            // which AndroidX requires before the activity is started. backPressedCallback reads
            // this field only inside handleOnBackPressed, which runs after construction, so
            // declaring the callback first is fine.
            backPressedCallback.handleOnBackPressed()
        }
    }


    /***********************************************************************************************
     * Handle button clicks
     **********************************************************************************************/

    private fun initClickListeners() {
        logForObject(Logger.Level.VERBOSE, "initClickListeners")

        // ASPECT_FIT on both views keeps the whole frame visible with letterboxing instead of
        // cropping it.
        binding.let { binding ->
            binding.quavitroSdkPrimaryVideoView.setVideoScaleType(VideoScaleType.ASPECT_FIT)
            binding.quavitroSdkThumbnailVideoView.setVideoScaleType(VideoScaleType.ASPECT_FIT)

            // Clipping to the background outline makes the thumbnail video follow the shape of the
            // frame's background drawable.
            binding.quavitroSdkThumbnailVideoFrame.outlineProvider = ViewOutlineProvider.BACKGROUND
            binding.quavitroSdkThumbnailVideoFrame.clipToOutline = true

            binding.quavitroSdkHangUp.setOnClickListener {
                handleHangUpClick()
            }

            // The on-screen back button and system back share one code path, including the overlay
            // permission check.
            binding.quavitroSdkVideoBack.setOnClickListener {
                backPressedCallback.handleOnBackPressed()
            }

            binding.quavitroSdkCamera.setOnClickListener {
                toggleCamera()
            }

            binding.quavitroSdkMic.setOnClickListener {
                toggleMic()
            }

            binding.quavitroSdkSwitchCamera.setOnClickListener {
                switchCamera()
            }

            // Tapping the video shows or hides the call controls
            binding.root.setOnClickListener {
                // Any visibility other than VISIBLE, GONE or INVISIBLE, becomes VISIBLE; VISIBLE
                // becomes GONE.
                toggleButtonGroupVisibility(
                    if (binding.quavitroSdkButtonGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                )
            }
        }
    }

    private fun handleHangUpClick() {
        // videoEnabled in the stored state holds agentJoined, so before the operator connects the
        // hang-up happens without a dialog.
        if (VideoState.parse(
                credentials?.conversationId ?: throw NullPointerException("The video credentials are null")
            ).videoEnabled
        ) {
            confirmHangUp()
        } else {
            hangUp()
        }
    }

    private fun toggleCamera() {
        // The shared settings flag is flipped first so the button, the thumbnail and the event all
        // agree; e.g. true becomes false, the camera button is deactivated, the preview is hidden
        // and DisableCamera is sent.
        settings.videoEnabled = !settings.videoEnabled

        refreshCameraButton(settings.videoEnabled)
        showThumbnailVideoView(settings.videoEnabled)

        if (settings.videoEnabled) {
            send(VideoEvent.EnableCamera())
            track(TrackedEvent.Chatbox.Video.CameraEnabled)
        } else {
            send(VideoEvent.DisableCamera())
            track(TrackedEvent.Chatbox.Video.CameraDisabled)
        }
    }

    private fun toggleMic() {
        // Same pattern as toggleCamera, but no view changes besides the button, since the mic has
        // no preview.
        settings.audioEnabled = !settings.audioEnabled

        refreshMicButton(settings.audioEnabled)

        if (settings.audioEnabled) {
            send(VideoEvent.EnableMic())
            track(TrackedEvent.Chatbox.Video.MicEnabled)
        } else {
            send(VideoEvent.DisableMic())
            track(TrackedEvent.Chatbox.Video.MicDisabled)
        }
    }

    private fun switchCamera() {
        // Only posts the event; no button and no settings field on this screen changes.
        send(VideoEvent.SwitchCamera())
    }

    private fun hangUp() {
        logForObject(Logger.Level.VERBOSE, "hangUp")

        // If the operator already hung up, the stored state for this conversation is removed, so a
        // later open does not start on the disconnected layout.
        if (VideoState.parse(
                credentials?.conversationId ?: throw NullPointerException("The video credentials are null")
            ).speakerEnabled
        ) {
            credentials?.conversationId?.let {
                PreferencesAccessor.removePreference(it)
            }
        }

        // The state is parsed again after the possible removal, so this check sees it; when the
        // operator had joined, the visitor's hang-up is recorded.
        val conversationId = credentials?.conversationId
            ?: throw NullPointerException("The video credentials are null")
        if (VideoState.parse(conversationId).videoEnabled) {
            updateVideoState(visitorHungUp = true)
        }

        // The same event type is handled in initEvents with finish, so the screen closes through
        // that handler or through the finish below.
        send(VideoEvent.CallEnded(credentials?.correlationToken))

        track(TrackedEvent.Chatbox.Video.VisitorHungUp)
        finish()
    }

    /***********************************************************************************************
     * Subscribe to events
     **********************************************************************************************/

    private fun initEvents() {
        logForObject(Logger.Level.VERBOSE, "initEvents")

        on<VideoEvent.VisitorConnected> {
            // Each connection or hang-up event is stored through updateVideoState so that it
            // outlives this activity.
            updateVideoState(visitorJoined = true)
        }

        on<VideoEvent.AgentConnected> {
            // The operator joined, so the waiting layout and its spinner are hidden.
            showOperatorWillJoin(false)
            updateVideoState(agentJoined = true)
        }

        on<VideoEvent.AgentDisconnected> {
            // The empty layout is shown without its spinner, and agentHungUp is stored so that
            // onCreate shows the same layout on a later open.
            showParticipantDisconnectedLayout(true)
            binding.quavitroSdkRemoteMic.visibility = View.GONE
            updateVideoState(agentHungUp = true)
        }

        on<VideoEvent.ConversationCreationError> {
            finish()
        }

        on<VideoEvent.CallEnded> {
            finish()
        }

        on<VideoEvent.DisableRemoteCamera> {
            // INVISIBLE keeps the remote view's space in the layout, unlike GONE.
            binding.quavitroSdkPrimaryVideoView.visibility = View.INVISIBLE
        }

        on<VideoEvent.EnableRemoteCamera> {
            binding.quavitroSdkPrimaryVideoView.visibility = View.VISIBLE
        }

        on<VideoEvent.DisableRemoteMic> {
            // The remote mic icon appears while the remote mic is off and is hidden when it comes
            // back on.
            binding.quavitroSdkRemoteMic.visibility = View.VISIBLE
        }

        on<VideoEvent.EnableRemoteMic> {
            binding.quavitroSdkRemoteMic.visibility = View.GONE
        }
    }

    /***********************************************************************************************
     * UI updates
     **********************************************************************************************/

    private fun showOperatorWillJoin(show: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // Here the spinner follows the same flag as the empty layout.
            binding.quavitroSdkVideoEmptyLayout.visibility = if (show) View.VISIBLE else View.GONE
            binding.quavitroSdkVideoEmptyProgress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showParticipantDisconnectedLayout(show: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // Shares the empty layout with showOperatorWillJoin but always hides the spinner,
            // which turns the waiting state into a static one.
            binding.quavitroSdkVideoEmptyLayout.visibility = if (show) View.VISIBLE else View.GONE
            binding.quavitroSdkVideoEmptyProgress.visibility = View.GONE
        }
    }

    private fun refreshMicButton(enabled: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // The activated state carries on or off for the button's look; refreshCameraButton
            // does the same for the camera button.
            binding.quavitroSdkMic.isActivated = enabled
        }
    }

    private fun refreshCameraButton(enabled: Boolean) {
        QuaviTroSDK.uiSdkScope {
            binding.quavitroSdkCamera.isActivated = enabled
        }
    }

    private fun showThumbnailVideoView(show: Boolean) {
        QuaviTroSDK.uiSdkScope {
            binding.quavitroSdkThumbnailVideoRoot.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun toggleButtonGroupVisibility(visibility: Int) {
        QuaviTroSDK.uiSdkScope {
            // Takes a View visibility constant directly: onResume passes the current value and the
            // root tap passes the flipped one.
            binding.quavitroSdkButtonGroup.visibility = visibility
        }
    }

    // Asks the visitor before ending a call the operator has joined
    private fun confirmHangUp() {
        // Only OK ends the call; Cancel has a null listener, so the dialog just closes.
        QuaviTroSDK.uiSdkScope {
            AlertDialog.Builder(this@VideoActivity)
                .setPositiveButton(android.R.string.ok) { _, _ -> hangUp() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /***********************************************************************************************
     * Utils
     **********************************************************************************************/

    private fun updateVideoState(
        visitorJoined: Boolean? = null,
        agentJoined: Boolean? = null,
        visitorHungUp: Boolean? = null,
        agentHungUp: Boolean? = null
    ) {
        logForObject(
            Logger.Level.VERBOSE,
            "updateVideoState visitorJoined=$visitorJoined agentJoined=$agentJoined visitorHungUp=$visitorHungUp agentHungUp=$agentHungUp"
        )

        // Nothing is written when there are no credentials or no conversation id.
        credentials?.conversationId?.let { conversationId ->
            val videoState = VideoState.parse(conversationId).apply {
                // Null arguments keep the parsed value, and each given one overwrites one slot:
                // visitorJoined goes to audioEnabled, agentJoined to videoEnabled, visitorHungUp
                // to screenShareEnabled and agentHungUp to speakerEnabled.
                visitorJoined?.let { audioEnabled = visitorJoined }
                agentJoined?.let { videoEnabled = agentJoined }
                visitorHungUp?.let { screenShareEnabled = visitorHungUp }
                agentHungUp?.let { speakerEnabled = agentHungUp }
            }

            // Stored as four booleans joined by pipes in that order; e.g. visitor joined, operator
            // joined and then left, no visitor hang-up gives true|true|false|true.
            val state = """${videoState.audioEnabled}|${videoState.videoEnabled}|${videoState.screenShareEnabled}|${videoState.speakerEnabled}"""

            PreferencesAccessor.writePreference(state, conversationId, false)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
