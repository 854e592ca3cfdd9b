// Stand-in for the Dynatrace RUM agent (not served): the public entry point, only what the app calls,
// and its start. The agent starts when the settings dynatrace.applicationId and dynatrace.beaconUrl
// (Java system properties) name an application and the beacon endpoint on this machine; otherwise it
// stays off, as an app without the agent's configuration would. Started, it opens a RUM session and
// hands it with its configuration to the session replay module, which it finds by name, as an
// optional part.
package com.dynatrace.android.agent;

import android.app.Application;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.PrivacyRules;
import com.dynatrace.android.agent.conf.ReplayConfiguration;
import com.dynatrace.android.agent.conf.ServerConfiguration;
import com.dynatrace.android.agent.data.Session;

import java.util.Random;

public final class Dynatrace {
    private static final String REPLAY_PROVIDER =
            "com.dynatrace.android.sessionreplay.core.manager.SessionReplayComponentProviderImpl";
    private static AgentStateListener replay;

    private Dynatrace() {
    }

    /** Enters a user action. */
    public static DTXAction b() {
        return new DTXAction("app log");
    }

    public static synchronized void startup(Application application) {
        String appId = System.getProperty("dynatrace.applicationId");
        String beaconUrl = System.getProperty("dynatrace.beaconUrl");
        if (appId == null || beaconUrl == null || replay != null) {
            return;
        }
        SessionReplayComponentProvider provider;
        try {
            provider = (SessionReplayComponentProvider) Class.forName(REPLAY_PROVIDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return;
        }
        Configuration configuration = new Configuration(appId, beaconUrl, false, true, true);
        ServerConfiguration serverConfiguration = new ServerConfiguration(1, 150, true,
                new ReplayConfiguration(true, true, true, true, 100, 60, 1, 0));
        PrivacyRules privacyRules = new PrivacyRules(new PrivacyRules.PrivacySettings(true, true));
        replay = provider.createNotificationsListener();
        replay.initialize(application, configuration, serverConfiguration, privacyRules);
        replay.onConfigurationReceived(serverConfiguration);
        Session session = new Session(new Random().nextLong() & Long.MAX_VALUE, 1, privacyRules);
        replay.onNewSessionStarted(serverConfiguration, session, serverConfiguration.getServerId(), (s, parameter) -> { });
    }
}
