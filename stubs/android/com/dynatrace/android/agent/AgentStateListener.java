// Stand-in for the Dynatrace RUM agent (not served): what the agent tells session replay: its start, sessions and server configuration.
package com.dynatrace.android.agent;

import android.app.Application;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.PrivacyRules;
import com.dynatrace.android.agent.conf.ServerConfiguration;
import com.dynatrace.android.agent.data.Session;

public interface AgentStateListener {
    void initialize(Application context, Configuration agentConf, ServerConfiguration serverConfiguration,
                    PrivacyRules privacyRules);

    void onNewSessionStarted(ServerConfiguration conf, Session session, int agentId, SrBeaconParamListener listener);

    void onServerIdChanged(int agentId);

    void onConfigurationReceived(ServerConfiguration serverConfiguration);

    void onSessionStatusChanged(Session rumSession, ServerConfiguration conf, SrBeaconParamListener listener);
}
