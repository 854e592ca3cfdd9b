// Stand-in for the Dynatrace RUM agent (not served): the parts that session replay hands to the agent.
package com.dynatrace.android.agent;

import com.dynatrace.android.ragetap.detection.RageTapListener;
import com.dynatrace.android.window.WindowListenerFactory;

public interface SessionReplayComponentProvider {
    WindowListenerFactory createWindowListenerFactory();

    AgentStateListener createNotificationsListener();

    RageTapListener createRageTapListener();
}
