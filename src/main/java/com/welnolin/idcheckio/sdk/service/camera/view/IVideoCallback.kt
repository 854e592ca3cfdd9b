package com.welnolin.idcheckio.sdk.service.camera.view

import android.media.MediaCodec

import java.nio.ByteBuffer

/**
 * Interface to connect callbacks to the video encoding built by the camera
 */
interface IVideoCallback {

    /**
     * Initialise, start and feed a video with an encoder
     */
    fun onStart()

    /**
     * End encoding video stream
     */
    fun onEnd()

    /**
     * Set up the encoder to record a fragment
     */
    fun onRecordStarted()

    /**
     * Fill the video with a fragment
     * @param byteBuf buffer holding the fragment data
     * @param bufferInfo object that describe the buffer
     * @param videoActionId id of the movement currently in progress
     */
    fun sendVideoFragment(videoActionId: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
}
