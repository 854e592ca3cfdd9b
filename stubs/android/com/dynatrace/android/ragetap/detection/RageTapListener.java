// Stand-in for the Dynatrace RUM agent (not served): told of a burst of taps on one spot.
package com.dynatrace.android.ragetap.detection;

import com.dynatrace.android.agent.data.Session;

public interface RageTapListener {
    void onRageTap(Session session, RageTap rageTap, boolean systemClock);
}
