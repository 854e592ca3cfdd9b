/*
 * Stand-in for the insights analytics SDK (not served here): only the members the identity SDK
 * uses. It keeps the events of this process in memory and sends nothing.
 */
package de.valvidex.insights;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Insights {

    private static final Insights INSTANCE = new Insights();
    private InsightsConfig config;
    private final Events events = new Events();
    private final Sessions sessions = new Sessions();

    public static Insights sharedInstance() {
        return INSTANCE;
    }

    public synchronized Insights init(InsightsConfig config) {
        this.config = config;
        return this;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public Events events() {
        return events;
    }

    public Sessions sessions() {
        return sessions;
    }

    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    /** The events recorded, timed events as "start:" and "end:" entries. */
    public class Events {
        public final List<String> recorded = new ArrayList<>();

        public synchronized void recordEvent(String name) {
            check();
            recorded.add(name);
        }

        public synchronized void recordEvent(String name, Map<String, Object> segmentation) {
            check();
            recorded.add(name + segmentation);
        }

        public synchronized void startEvent(String name) {
            check();
            recorded.add("start:" + name);
        }

        public synchronized void endEvent(String name) {
            check();
            recorded.add("end:" + name);
        }
    }

    public class Sessions {
        public boolean running;

        public void beginSession() {
            check();
            running = true;
        }

        public void updateSession() {
            check();
            if (!running) {
                throw new IllegalStateException("no session running");
            }
        }

        public void endSession() {
            check();
            running = false;
        }
    }

    void check() {
        if (config == null) {
            throw new IllegalStateException("Insights must be initialized first");
        }
    }
}
