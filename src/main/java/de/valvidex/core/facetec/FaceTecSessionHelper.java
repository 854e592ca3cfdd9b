package de.valvidex.core.facetec;

import de.valvidex.core.dto.SessionData;

/**
 * Drops the face scan of an ended liveness session, so that a new session starts clean.
 */
public class FaceTecSessionHelper {
    public static void reset() {
        SessionData.getInstance().sessionLabel = null;
        SessionData.getInstance().selectedOptions = null;
    }
}
