/*
 * Supplies the window layer with session replay's touch and key listeners. Each factory call
 * builds a new listener, and those listeners check whether tracking is enabled before acting on
 * events.
 */
package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.sessionreplay.core.manager.listeners.ReplayOnKeyEventListener
import com.dynatrace.android.sessionreplay.core.manager.listeners.ReplayOnTouchEventListener
import com.dynatrace.android.window.OnKeyEventListener
import com.dynatrace.android.window.OnTouchEventListener
import com.dynatrace.android.window.WindowListenerFactory

class SessionReplayWindowListenerFactory : WindowListenerFactory {

    override fun createOnTouchEventListener(): OnTouchEventListener = ReplayOnTouchEventListener()

    override fun createOnKeyEventListener(): OnKeyEventListener = ReplayOnKeyEventListener()

}
