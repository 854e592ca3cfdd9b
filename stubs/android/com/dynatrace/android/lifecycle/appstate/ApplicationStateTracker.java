// Stand-in for the Dynatrace RUM agent (not served): follows the started activities; the app is in the foreground while one is started.
package com.dynatrace.android.lifecycle.appstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dynatrace.android.lifecycle.callback.ActivityComponentIdentifier;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApplicationStateTracker implements Application.ActivityLifecycleCallbacks {
    private final ActivityComponentIdentifier identifier;
    private final Set<String> started = new HashSet<>();
    private final CopyOnWriteArrayList<ApplicationStateListener> listeners = new CopyOnWriteArrayList<>();

    public ApplicationStateTracker(ActivityComponentIdentifier identifier) {
        this.identifier = identifier;
    }

    public void addStateListener(ApplicationStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started.add(identifier.identify(activity) + "@" + System.identityHashCode(activity)) && started.size() == 1) {
            for (ApplicationStateListener l : listeners) {
                l.onApplicationResumed();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started.remove(identifier.identify(activity) + "@" + System.identityHashCode(activity)) && started.isEmpty()) {
            for (ApplicationStateListener l : listeners) {
                l.onApplicationPaused();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
