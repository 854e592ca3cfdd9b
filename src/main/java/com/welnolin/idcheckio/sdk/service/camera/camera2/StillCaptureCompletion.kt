package com.welnolin.idcheckio.sdk.service.camera.camera2

import android.media.Image

import java.util.concurrent.ArrayBlockingQueue

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Waits for the captured image, detaches the picture reader listener, drops any extra queued
 * image and returns the first one through [cont].
 */
internal fun captureStillCompletion(
    imageQueue: ArrayBlockingQueue<Image>,
    service: Camera2Service,
    cont: Continuation<Camera2Service.Companion.StillCaptureResult>
) {
    // Blocks the calling thread until the first captured image arrives.
    val image = imageQueue.take()
    // Detaching first stops new images from being queued while the extras are drained.
    service.imageReaderPicture.setOnImageAvailableListener(null, null)
    while (imageQueue.size > 0) {
        // Closing extra images returns their buffers to the reader.
        imageQueue.take().close()
    }
    cont.resume(Camera2Service.Companion.StillCaptureResult(image))
}
