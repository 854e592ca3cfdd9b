/*
 * Builds a snapshot payload from device info, stored preferences and the current raw
 * configuration, then queues its upload on the snapshot uploader's executor. The upload URL comes
 * from the project config that the resolver picks, which depends on the stored god-mode flag. When
 * the raw configuration is null, nothing is sent and only a warning is logged. UploadResult and
 * FailureReason define the states an upload can be in.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class ScreenGraphRecorder(
    private val deviceInfo: DeviceInfo,
    private val snapshotSettings: SnapshotSettings,
    private val snapshotUploader: SnapshotUploader,
    private val replayCaptureSettings: ReplayCaptureSettings.ObservableValue,
    private val preferences: PreferencesStore,
    private val configuration: ConfigState,
    private val serverResolver: ProjectConfigResolver,
) : ScreenRecorder {
    private val logger = Logger(TAG)

    override fun sendSnapshot(screenGraph: ScreenGraph, encodedScreenshot: String, isPriority: Boolean) {
        // The elvis branch runs when rawConfig is null, so payload building, server resolution and
        // submission happen only with a configuration present.
        configuration.rawConfig?.let { rawConfig ->
            val snapshotPayload = SnapshotPayload().apply {
                projectNum = rawConfig.projectId
                profile = deviceInfo.device
                // Priority snapshots are sent with upload mode 2 and all others with 1.
                mobileSnapshotUploadMode = if (isPriority) 2 else 1
                solrarenOs = deviceInfo.os
                deviceId = deviceInfo.deviceId
                clientName = deviceInfo.identifier
                clientVersion = "4.20.0"
                buildVersion = "2"
                appVersion = deviceInfo.buildInformation.appVersion
                // With a null default, a missing in-app user id leaves userId null instead of
                // failing.
                userId = preferences.read(PreferencesKey.INAPP_USER_ID, null as String?)
                carrier = deviceInfo.carrier
                resolution = deviceInfo.resolution
                // The timestamp comes from the screen graph rather than the clock at send time.
                timestamp = screenGraph.currentTime
                screenGraphExtension = screenGraph
                screenshot = encodedScreenshot
            }

            val isGodMode = preferences.read(PreferencesKey.CLIENT_MODE_GOD_MODE, false)
            // The resolved config supplies the API server, and the snapshot path is appended to
            // it.
            val projectConfigData = serverResolver.resolve(rawConfig, isGodMode)
            val uploadUrl = "${projectConfigData.servers.api}/snapshots/v2/snapshot"

            val uploadTask = SnapshotUploader.UploadTask(
                SnapshotUploader.UploadTask.Request(snapshotPayload, uploadUrl),
                snapshotUploader.httpConnection,
                snapshotUploader.replayCaptureSettings,
                snapshotUploader.preferencesStore,
            )
            // The task goes to the executor, so sendSnapshot returns without waiting for the
            // upload or its result.
            snapshotUploader.executor.executorService.submit(uploadTask)
        } ?: logger.warn("The raw configuration living in configuration shouldn't be null")
    }

    sealed class UploadResult {
        object Idle : UploadResult()

        object Started : UploadResult()

        object Cancelled : UploadResult()

        object Completed : UploadResult()

        @Suppress("unused")
        class Queued(val screenName: String) : UploadResult()

        @Suppress("unused")
        class Failed(val failureReason: FailureReason, screenName: String) : UploadResult()

        sealed class FailureReason {
            object Timeout : FailureReason()

            object ServerError : FailureReason()

            object UnknownError : FailureReason()
        }
    }

    private companion object {
        private const val TAG = "ScreenRecorder"
    }
}
