/*
 * Checks that a captured video file exists, then on one background thread builds a
 * StopAudioVideoCaptureResponse holding the file's absolute path, MPEG-4 format and actionId, and
 * hands it to the camera callback. After that send the executor shuts itself down, so later calls
 * to start log a warning and return.
 */
package com.welnolin.idcheckio.sdk.task

import androidx.annotation.AnyThread

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

import java.io.File
import java.util.concurrent.Executors

/**
 * The task sending the path of the captured video to [cameraCallback].
 *
 */
internal class SendVideoTask(private val cameraCallback: ICameraCallback,
                    val actionId: Int)
{

    companion object {
        private const val logTag = "SendVideoTask"
    }

    /**
     * Its shutdown state also marks that the response was already sent.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Checks the video file, then sends a [ZmqProtobuf.StopAudioVideoCaptureResponse] holding its
     * absolute path and [actionId] to [cameraCallback]. The task can only run once.
     */
    @AnyThread
    fun start(fileName: String) {

        if (executor.isShutdown) {
            LoggingService.writeLog(logTag, "Task already finished!", EnumLogLevel.WARN)
            return
        }
        val video = File(fileName)

        // A missing file returns without shutting the executor down, so start can be retried with
        // another name.
        if (!video.exists()) {
            LoggingService.writeLog(logTag, "The video file does not exist: " + fileName, EnumLogLevel.ERROR)
            return
        }

        LoggingService.writeLog(logTag , "Video Size= " + video.length() + " bytes", EnumLogLevel.DEBUG)

        executor.execute {
            // Response describing the captured video
            val response: ZmqProtobuf.StopAudioVideoCaptureResponse
            val builder = ZmqProtobuf.StopAudioVideoCaptureResponse.newBuilder()
            val videoBuilder = ZmqProtobuf.CapturedAudioVideo.newBuilder()
            videoBuilder.path = video.absolutePath
            videoBuilder.format = ZmqProtobuf.eVideoFormat.VideoFormat.MPEG_4
            videoBuilder.videoInViewOrientation = true
            builder.video = videoBuilder.build()
            builder.videoActionId = actionId
            response = builder.build()

            cameraCallback.sendCallbackMessage(response)
            // Called from inside its own task, this lets the send finish first, then rejects any
            // further work.
            executor.shutdown()
        }
    }

}
