/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

/**
 * Gets the result of a session and sends it to the server while the session waits.
 */
public interface FaceTecFaceScanProcessor {
    void processSessionWhileFaceTecSDKWaits(FaceTecSessionResult result, FaceTecFaceScanResultCallback callback);
}
