// Stand-in for the Dynatrace RUM agent (not served): the public entry point, only what the app calls,
// and its start. The agent starts when the settings dynatrace.applicationId and dynatrace.beaconUrl
// (Java system properties) name an application and the beacon endpoint on this machine; otherwise it
// stays off, as an app without the agent's configuration would. Started, it opens a RUM session and
// hands it with its configuration to the session replay module, which it finds by name, as an
// optional part, tells it the session's status under the server's configuration, and installs the
// window and rage tap listeners that replay gives it on every activity's window.
package com.dynatrace.android.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.PrivacyRules;
import com.dynatrace.android.agent.conf.ReplayConfiguration;
import com.dynatrace.android.agent.conf.ServerConfiguration;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.ragetap.detection.RageTap;
import com.dynatrace.android.ragetap.detection.RageTapListener;
import com.dynatrace.android.window.OnKeyEventListener;
import com.dynatrace.android.window.OnTouchEventListener;
import com.dynatrace.android.window.WindowListenerFactory;

import java.util.ArrayList;
import java.util.List;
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
        SrBeaconParamListener beaconParameter = (s, parameter) -> { };
        replay.onNewSessionStarted(serverConfiguration, session, serverConfiguration.getServerId(), beaconParameter);
        // The server's configuration applies to the new session, as when it answers the session's first beacon.
        replay.onSessionStatusChanged(session, serverConfiguration, beaconParameter);
        application.registerActivityLifecycleCallbacks(
                new WindowMonitor(provider.createWindowListenerFactory(), provider.createRageTapListener(), session));
    }

    /**
     * Hands each touch and key event of an activity's window to replay's listeners before the
     * activity gets it, and reports a burst of at least three taps, each within 300 ms of the one
     * before and 100 px of the first, as a rage tap once the burst ends.
     */
    private static final class WindowMonitor implements Application.ActivityLifecycleCallbacks {
        private static final long TAP_INTERVAL_MS = 300;
        private static final float TAP_RADIUS_PX = 100;
        private static final int RAGE_TAPS = 3;

        private final WindowListenerFactory factory;
        private final RageTapListener rageTapListener;
        private final Session session;
        private final List<RageTap.Tap> burst = new ArrayList<>();
        private float firstX;
        private float firstY;
        private RageTap.TapEvent down;

        WindowMonitor(WindowListenerFactory factory, RageTapListener rageTapListener, Session session) {
            this.factory = factory;
            this.rageTapListener = rageTapListener;
            this.session = session;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Window window = activity.getWindow();
            OnTouchEventListener touches = factory.createOnTouchEventListener();
            OnKeyEventListener keys = factory.createOnKeyEventListener();
            window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    touches.onTouchEvent(event);
                    onTap(event);
                    return super.dispatchTouchEvent(event);
                }

                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    keys.onKeyEvent(event);
                    return super.dispatchKeyEvent(event);
                }
            });
        }

        private void onTap(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                boolean continues = !burst.isEmpty()
                        && event.getEventTime() - burst.get(burst.size() - 1).getUpEvent().getTimestamp() <= TAP_INTERVAL_MS
                        && Math.hypot(event.getX() - firstX, event.getY() - firstY) <= TAP_RADIUS_PX;
                if (!continues) {
                    endBurst();
                    firstX = event.getX();
                    firstY = event.getY();
                }
                down = new RageTap.TapEvent(event.getEventTime());
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && down != null) {
                burst.add(new RageTap.Tap(down, new RageTap.TapEvent(event.getEventTime())));
                down = null;
            }
        }

        private void endBurst() {
            if (burst.size() >= RAGE_TAPS) {
                rageTapListener.onRageTap(session, new RageTap(burst.get(0), burst.get(burst.size() - 1), burst.size()), true);
            }
            burst.clear();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            endBurst();
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
