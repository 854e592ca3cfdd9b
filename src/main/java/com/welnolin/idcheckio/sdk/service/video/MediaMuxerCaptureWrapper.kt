/*
 * Stand-in for the SDK's video recorder of the GL preview (part of the renderer, not in the tree):
 * it keeps the output file and the action id of one recording, creates the file when recording
 * starts and closes it when recording stops. It encodes no frames.
 */
package com.welnolin.idcheckio.sdk.service.video

import java.io.File

class MediaMuxerCaptureWrapper(
    val fileName: String,
    val streamingMode: Boolean,
    val videoActionId: Int
) {
    var isRecording = false
        private set

    fun start() {
        File(fileName).apply { parentFile?.mkdirs() }.writeBytes(ByteArray(0))
        isRecording = true
    }

    fun stop() {
        isRecording = false
    }
}
