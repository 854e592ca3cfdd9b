package de.valvidex.core.facetec;

import de.valvidex.core.util.InsightsLogger;

/**
 * Records the events of liveness sessions.
 */
public class FaceTecSessionEvents {
    public static void onSessionResult() {
        InsightsLogger.recordEvent("Video_selfie session result");
    }
}
