/*
 * Routes both crash callbacks, a detected crash and an uncaught exception, to the same handleCrash
 * call. The thread and throwable arguments are not passed on.
 */
package com.dynatrace.android.sessionreplay.core.manager.listeners

import com.dynatrace.android.agent.crash.CrashListener
import com.dynatrace.android.sessionreplay.core.manager.CrashHandler
import com.dynatrace.android.sessionreplay.core.manager.CrashHandlerImpl

internal class SessionReplayCrashListener(crashHandler: CrashHandlerImpl) : CrashListener {

    private val crashHandler: CrashHandler = crashHandler

    override fun onCrashDetected() {
        crashHandler.handleCrash()
    }

    override fun onUncaughtException(exceptionThread: Thread?, throwable: Throwable?) {
        crashHandler.handleCrash()
    }
}
