/*
 * Holds a process-wide clock choice. cameraNanoTime reads System.nanoTime by default, or
 * elapsedRealtimeNanos after setNanoTimeSource(ELAPSED_REALTIME), so every caller sees the last
 * source set. time delegates to SdkApi.getTime.
 */
package com.welnolin.idcheckio.sdk.utils

import android.os.SystemClock

import com.welnolin.android.sdkapi.SdkApi

object TimerTs  {

    private var mSource : TimeSource = TimeSource.NANO_TIME

    fun setNanoTimeSource(source: TimeSource) {
        mSource = source
    }

    val cameraNanoTime: Long
        get() {
            return if(mSource  == TimeSource.NANO_TIME) {
                System.nanoTime()
            }
            else {
                SystemClock.elapsedRealtimeNanos()
            }
        }

    val time : Long
            get() {
                return SdkApi.getTime()
            }

    enum class TimeSource {
        NANO_TIME, ELAPSED_REALTIME
    }

}
