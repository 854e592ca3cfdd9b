package com.welnolin.idcheckio.sdk.task

import android.os.Handler
import android.os.Looper

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread

import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The receiver of SDK messages received from linked ZMQ pipes.
 * @property sdkPipeMap the map which contains ID and their paired [SdkPipe] corresponding to ZMQ.
 * @property callback the action to perform with received data.
 * @constructor Creates a thread for each link ID found in [sdkPipeMap] to construct the executor,
 * this will allow a process for each [SdkPipe] instance.
 * The receiver must be launched calling [start], and stopped before its destruction by calling
 * [stop].
 */
internal class MessageReceiver(
        private val sdkPipeMap: Map<String, SdkPipe?>,
        private val callback: (IMsgHandler.MsgWithMetadata) -> Unit) {

    companion object {
        private const val logTag = "MessageReceiver"
    }

    private val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * There is one thread per map entry, because each pipe loop blocks on receive and never
     * returns until shutdown. Null pipes still count toward the pool size. An empty map makes
     * newFixedThreadPool throw.
     */
    private val executor = Executors.newFixedThreadPool(sdkPipeMap.size)
    private val launched = AtomicBoolean()

    /** Callback to send received byte array with metadata. */
    @AnyThread
    private fun publishData(data: IMsgHandler.MsgWithMetadata) {
        // The callback always runs on the main thread, in the order messages were posted, whatever
        // pipe thread received them.
        mainThreadHandler.post {
            callback(data)
        }
    }

    /**
     * Continuously listens for incoming message of the corresponding linked [MessageReceiver.sdkPipeMap]
     * until the executor is shut down.
     * When received, byte array are transfer to the [MessageReceiver.callback] function.
     */
    @WorkerThread
    private fun readPipeMessageInLoop(name: String, pipe: SdkPipe) {
        LoggingService.writeLog(name, "Starting thread for the pipe $name.", EnumLogLevel.DEBUG)

        // The loop only ends once stop has shut the executor down; the check happens again after
        // each receive returns.
        while (!executor.isShutdown && Thread.currentThread().isAlive) {
            try {
                LoggingService.writeLog(name, "Received message: waiting to receive...", EnumLogLevel.DEBUG)
                val pipeMessage = pipe.receive()
                val data = pipeMessage.data
                val sendDate = pipeMessage.sendDate

                if (data == null || data.isEmpty())
                    LoggingService.writeLog(name, "Received message: empty", EnumLogLevel.DEBUG)
                else {
                    LoggingService.writeLog(name, "Received message with size ${data.size} from pipe $name", EnumLogLevel.DEBUG)
                    publishData(IMsgHandler.MsgWithMetadata(data, sendDate))
                }
                // The message is closed whether or not it held data, so empty messages are
                // released too.
                pipeMessage.close()
            } catch (e: NativeException) {
                LoggingService.writeLog(name, "Failed to receive message, for pipe " + name, EnumLogLevel.INFO, e)
            }
        }
        LoggingService.writeLog(name, "Stopping thread for the pipe $name.", EnumLogLevel.DEBUG)
    }

    /** Start the executor and the receiver. */
    @AnyThread
    fun start() {
        // compareAndSet lets exactly one caller launch the loops, even under concurrent calls;
        // every later call throws.
        if (!launched.compareAndSet(false, true)) {
            throw IllegalArgumentException("Receiver already launched once, cannot be launched again!")
        }
        else {
            for ((name, pipe) in sdkPipeMap) {
                // Null pipes get no loop, and their thread slot stays idle.
                if (pipe != null) {
                    executor.execute {
                        readPipeMessageInLoop(name, pipe)
                    }
                }
            }
        }
    }

    /** Stop the executor and its threads. Receiver can't be re-start after stopping. */
    @AnyThread
    fun stop() {
        LoggingService.writeLog(logTag, "Receiver ordered to stop.", EnumLogLevel.DEBUG)
        // After shutdownNow the executor rejects new tasks, so calling start after stop fails even
        // if start never ran.
        executor.shutdownNow()
    }
}
