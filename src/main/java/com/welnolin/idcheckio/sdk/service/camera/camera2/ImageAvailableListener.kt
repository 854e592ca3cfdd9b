package com.welnolin.idcheckio.sdk.service.camera.camera2

import android.media.Image
import android.media.ImageReader

import java.util.concurrent.ArrayBlockingQueue

/**
 * Event listener for [ImageReader] that simply queues the image in [imageQueue].
 *
 * @param imageQueue the queue in which to add the available images.
 */
internal class ImageAvailableListener(private val imageQueue: ArrayBlockingQueue<Image>) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        // The acquired image is handed to the queue's consumer, which must close it.
        val image = reader.acquireNextImage()
        // add throws IllegalStateException when the queue is full.
        imageQueue.add(image)
    }
}
