// Stand-in for the Dynatrace RUM agent (not served): told when the app comes to the foreground and leaves it.
package com.dynatrace.android.lifecycle.appstate;

public interface ApplicationStateListener {
    void onApplicationResumed();

    void onApplicationPaused();
}
