/*
 * Creates the session replay listeners that the agent asks for through
 * SessionReplayComponentProvider. Only the notifications listener gets dependencies: the lifecycle
 * state machine and configuration handler held by SessionReplayManager.
 */
package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.agent.SessionReplayComponentProvider
import com.dynatrace.android.sessionreplay.core.manager.listeners.NotificationsListener
import com.dynatrace.android.sessionreplay.core.manager.listeners.ReplayRageTapListener

internal class SessionReplayComponentProviderImpl : SessionReplayComponentProvider {
    override fun createWindowListenerFactory(): SessionReplayWindowListenerFactory =
        SessionReplayWindowListenerFactory()

    override fun createNotificationsListener(): NotificationsListener {
        // These are read from SessionReplayManager each time a notifications listener is created.
        val lifecycleStateMachine = SessionReplayManager.lifecycleStateMachine
        val configurationHandler = SessionReplayManager.configurationHandler
        return NotificationsListener(
            lifecycleStateMachine,
            configurationHandler
        )
    }

    override fun createRageTapListener(): ReplayRageTapListener =
        ReplayRageTapListener()
}
