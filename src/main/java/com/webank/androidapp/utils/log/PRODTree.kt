/*
 * Timber tree that forwards only logs at WARN and above to Dynatrace, choosing one call from the
 * priority and from whether a throwable is present.
 */
package com.webank.androidapp.utils.log

import android.util.Log
import com.dynatrace.android.agent.Dynatrace
import timber.log.Timber

class PRODTree : Timber.Tree() {
    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.WARN
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val action = Dynatrace.b()

        when {
            t != null && priority == Log.ERROR -> action.d(t)

            t != null && priority == Log.WARN -> action.c("warning", t.toString())

            priority == Log.ERROR -> action.b(message)

            priority == Log.WARN -> action.c("warning", message)

            // Only ASSERT priority reaches these last two branches, since isLoggable drops
            // everything below WARN.
            tag != null -> action.c("message $tag", message)

            else -> action.c("message", message)

        }
        action.a()
    }

    companion object
}
