/*
 * Runs a pre-call lobby where the user grants camera and microphone permissions, previews the
 * camera and toggles audio and video before joining a video conversation. onCreate inflates the
 * layout, reads the correlation id, tries to build a camera capturer, wires the buttons and two
 * event-bus collectors, then calls refresh, which checks permissions, shows either the permission
 * prompt or the controls and creates the local tracks. Accept sets actionInProgress and asks
 * QuaviTroSDK for a video conversation. A ConversationCreated event copies the toggle states into
 * VideoSettings, releases the lobby's tracks, starts VideoService and VideoActivity with the
 * credentials and finishes; a ConversationCreationError only clears actionInProgress.
 */
package com.quavitro.conversation.sdk.feature.video

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.databinding.QuavitroSdkVideoLobbyActivityBinding
import com.quavitro.conversation.sdk.feature.chatbox.EventBusLookup
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.cancelJobs
import com.quavitro.conversation.sdk.utility.styleImageButton
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import kotlinx.coroutines.Job

internal class VideoLobbyActivity : AppCompatActivity() {

    /**
     * Set by Accept when a request starts. While it is true, the camera switch, both toggles and
     * Accept ignore clicks. Either creation event clears it.
     */
    private var actionInProgress: Boolean = false

    /**
     * Forwarded to requestVideoConversation; null when the starting intent lacks the extra.
     */
    private var correlationId: String? = null
    private lateinit var binding: QuavitroSdkVideoLobbyActivityBinding

    /**
     * Registered as a field initializer so it exists before the activity starts. Whatever the user
     * answers, refresh re-reads both permissions and rebuilds the UI state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { refresh() }

    /**
     * Local tracks owned by the lobby. They stay null until both permissions are granted, and
     * releaseTracks releases and nulls them.
     */
    private var audioTrack: LocalAudioTrack? = null
    private var videoTrack: LocalVideoTrack? = null
    /**
     * Stays null when construction throws NullPointerException, taken here to mean no camera; then
     * no video track is made and Accept does nothing.
     */
    private var cameraCapturer: CameraCapturerCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logForObject(this, Logger.Level.VERBOSE, "onCreate")

        binding = QuavitroSdkVideoLobbyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses the companion key, so any caller must store the id under
        // escalationCorrelationIdExtra.
        correlationId = intent.getStringExtra(escalationCorrelationIdExtra)

        // A failure here is only logged, so the lobby still opens without a camera and can show
        // the permission prompt.
        try {
            cameraCapturer = CameraCapturerCompat(this)
            track(TrackedEvent.Chatbox.Video.CameraDetected)
        } catch (npe: NullPointerException) {
            logForObject(this, Logger.Level.WARNING, "Can't find any camera", npe)
        }

        initClickListeners()

        initEvents()
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        logForObject(this, Logger.Level.VERBOSE, "onDestroy")
        releaseTracks()
        // Runs after releaseTracks, so tracks are freed even if the created event never arrived.
        cancelJobs()
    }

    private fun refresh() {
        logForObject(
            app = this@VideoLobbyActivity,
            level = Logger.Level.VERBOSE,
            message = "refresh",
        )

        // Both permissions are re-checked on every refresh rather than cached, because the user
        // may answer the prompt in between.
        val cameraGranted = PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PermissionChecker.PERMISSION_GRANTED
        val audioGranted = PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO,
        ) == PermissionChecker.PERMISSION_GRANTED

        if (cameraGranted) {
            track(TrackedEvent.Chatbox.Video.CameraPermissionGranted)
        } else {
            track(TrackedEvent.Chatbox.Video.CameraPermissionRefused)
        }
        if (audioGranted) {
            track(TrackedEvent.Chatbox.Video.MicDetected)
            track(TrackedEvent.Chatbox.Video.MicPermissionGranted)
        } else {
            track(TrackedEvent.Chatbox.Video.MicPermissionRefused)
        }

        // Both are required. For example, camera granted and mic refused leaves the prompt
        // visible, the controls hidden and both join buttons disabled.
        val permissionsGranted = cameraGranted && audioGranted

        binding.quavitroSdkVideoLobbyPermissionRoot.isVisible = !permissionsGranted
        binding.quavitroSdkVideoLobbyCameraSwitch.isVisible = permissionsGranted
        binding.quavitroSdkVideoLobbyCameraToggle.isVisible = permissionsGranted
        binding.quavitroSdkVideoLobbyMicroToggle.isVisible = permissionsGranted
        binding.quavitroSdkVideoLobbyJoinAcceptButton.isEnabled = permissionsGranted
        binding.quavitroSdkVideoLobbyJoinRefuseButton.isEnabled = permissionsGranted

        if (permissionsGranted) {
            // Created already enabled (second argument true), which matches the default "on" look
            // of the toggles.
            audioTrack = LocalAudioTrack.create(this@VideoLobbyActivity, true)

            cameraCapturer?.let {
                // Uses the primary capturer when present, otherwise the fallback one.
                val varSource = (it.primaryCapturer ?: it.fallbackCapturer)!!

                videoTrack = LocalVideoTrack.create(
                    this@VideoLobbyActivity,
                    true,
                    varSource
                )
            }

            // The preview starts mirrored. After a switch, the mirror follows the camera source
            // instead.
            binding.quavitroSdkVideoLobbyCaptureView.apply {
                setMirror(true)
                videoTrack?.addSink(this@apply)
            }
        }
    }

    private fun initEvents() {
        logForObject(
            app = this@VideoLobbyActivity,
            level = Logger.Level.VERBOSE,
            message = "initEvents",
        )

        // Both collectors use this same key, so their jobs end up in one list.
        val createdJobKey = VideoLobbyActivity::class.java.name
        val createdJob = QuaviTroSDK.eventBusScope {
            EventBus.sharedEvents
                .collect { event ->
                    if (event is VideoEvent.ConversationCreated) {
                        // The handling runs inside uiSdkScope rather than the collector's scope,
                        // since it starts components and finishes the activity.
                        QuaviTroSDK.uiSdkScope {
                            // Read before releaseTracks: releasing nulls both tracks, which would
                            // turn both flags into false.
                            val settings = VideoSettings(
                                audioEnabled = audioTrack?.isEnabled ?: false,
                                videoEnabled = videoTrack?.isEnabled ?: false,
                                cameraSource = cameraCapturer?.source
                            )

                            releaseTracks()

                            // The extra keys are string literals and must match the names the
                            // receiving service and activity read.
                            val serviceIntent = Intent(this@VideoLobbyActivity, VideoService::class.java)
                            serviceIntent.putExtra("VideoService.VIDEO_CREDENTIALS_EXTRA", event.credentials)
                            startService(serviceIntent)

                            val activityIntent = Intent(this@VideoLobbyActivity, VideoActivity::class.java)
                            activityIntent.putExtra("VideoActivity.VIDEO_CREDENTIALS_EXTRA", event.credentials)
                            activityIntent.putExtra("VideoActivity.VIDEO_SETTINGS_EXTRA", settings)
                            startActivity(activityIntent)

                            // Reset before finish so a late click during teardown is not blocked
                            // by a stale flag.
                            actionInProgress = false
                            finish()
                        }
                    }
                }
        }
        val jobs = EventBus.jobs
        // Jobs are grouped by class name so that they can be cancelled together
        if (jobs[createdJobKey] == null) {
            jobs[createdJobKey] = mutableListOf(createdJob)
        } else {
            EventBusLookup.getEvent<MutableList<Job>>(createdJobKey).add(createdJob)
        }

        val creationErrorJobKey = VideoLobbyActivity::class.java.name
        val creationErrorJob = QuaviTroSDK.eventBusScope {
            EventBus.sharedEvents
                .collect { event ->
                    if (event is VideoEvent.ConversationCreationError) {
                        // Only unblocks the buttons so Accept can be pressed again; nothing is
                        // shown to the user.
                        actionInProgress = false
                    }
                }
        }
        if (jobs[creationErrorJobKey] == null) {
            jobs[creationErrorJobKey] = mutableListOf(creationErrorJob)
        } else {
            EventBusLookup.getEvent<MutableList<Job>>(creationErrorJobKey).add(creationErrorJob)
        }
    }

    private fun initClickListeners() {
        logForObject(
            app = this@VideoLobbyActivity,
            level = Logger.Level.VERBOSE,
            message = "initClickListeners",
        )

        // Refuse is not gated by actionInProgress, so it can leave while a request is pending.
        binding.quavitroSdkVideoLobbyJoinRefuseButton
            .setOnClickListener { finish() }

        binding.quavitroSdkVideoLobbyPermissionAction
            .setOnClickListener {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }
        // After the capturer switches, the sink is removed and re-added so the view picks up the
        // new mirror setting: switching to the back camera sets mirror false, and returning to the
        // front sets it true.
        binding.quavitroSdkVideoLobbyCameraSwitch.setOnClickListener {
            if (actionInProgress) return@setOnClickListener
            cameraCapturer?.switchCamera()
            binding.quavitroSdkVideoLobbyCaptureView.apply {
                if (videoTrack != null) {
                    videoTrack?.removeSink(this)
                    setMirror(cameraCapturer?.source == CameraCapturerCompat.Source.FRONT_CAMERA)
                    videoTrack?.addSink(this)
                }
            }
        }
        binding.quavitroSdkVideoLobbyCameraToggle.setOnClickListener { view ->
            if (actionInProgress) return@setOnClickListener
            videoTrack?.let { video ->
                video.enable(!video.isEnabled)
                val button = view as ImageButton
                val enabled = video.isEnabled
                button.styleImageButton(
                    if (enabled) R.drawable.quavitro_sdk_ic_camera_on else R.drawable.quavitro_sdk_ic_camera_off,
                    resources.getColor(if (enabled) R.color.quavitro_elephant else R.color.quavitro_firebrick),
                    if (enabled) resources.getColor(R.color.quavitro_mountain_mist) else -1
                )
            }
        }
        binding.quavitroSdkVideoLobbyMicroToggle.setOnClickListener { view ->
            if (actionInProgress) return@setOnClickListener
            audioTrack?.let { audio ->
                audio.enable(!audio.isEnabled)
                val button = view as ImageButton
                val enabled = audio.isEnabled
                button.styleImageButton(
                    if (enabled) R.drawable.quavitro_sdk_ic_micro_on else R.drawable.quavitro_sdk_ic_micro_off,
                    resources.getColor(if (enabled) R.color.quavitro_elephant else R.color.quavitro_firebrick),
                    if (enabled) resources.getColor(R.color.quavitro_mountain_mist) else -1
                )
            }
        }
        binding.quavitroSdkVideoLobbyJoinAcceptButton.setOnClickListener {
            // Without a capturer, Accept is silently ignored even when both permissions are
            // granted.
            if (cameraCapturer == null) return@setOnClickListener
            if (actionInProgress) return@setOnClickListener
            actionInProgress = true

            // The callback only logs. Success or failure is handled by the ConversationCreated and
            // ConversationCreationError collectors set up in initEvents.
            QuaviTroSDK.requestVideoConversation(
                correlationId = correlationId,
            ) { it: Result<VideoEscalationResult?> ->
                logForObject(
                    app = this@VideoLobbyActivity,
                    level = Logger.Level.VERBOSE,
                    message = "requestVideoConversation",
                )
            }
        }
    }

    /**
     * Called from the created-event handler and from onDestroy. Nulling the fields turns the
     * second call into a no-op.
     */
    private fun releaseTracks() {
        logForObject(
            app = this@VideoLobbyActivity,
            level = Logger.Level.VERBOSE,
            message = "releaseTracks",
        )

        audioTrack?.release()
        audioTrack = null
        videoTrack?.release()
        videoTrack = null
    }

    companion object {
        /**
         * Intent extra key under which starters pass the escalation correlation id read in
         * onCreate.
         */
        const val escalationCorrelationIdExtra =
            "VideoLobbyActivity.ESCALATION_CORRELATION_ID"
    }
}
