/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

/**
 * Ends a session that waits for the server: with the server's scan result blob, or cancelled.
 */
public class FaceTecFaceScanResultCallback {
    private final FaceTecSessionActivity session;
    private final FaceTecSessionResult result;

    FaceTecFaceScanResultCallback(FaceTecSessionActivity session, FaceTecSessionResult result) {
        this.session = session;
        this.result = result;
    }

    /**
     * Accepts the server's blob and closes the session as completed; an empty blob is refused.
     */
    public boolean proceedToNextStep(String scanResultBlob) {
        if (scanResultBlob == null || scanResultBlob.isEmpty()) {
            return false;
        }
        session.finishWith(result);
        return true;
    }

    public void cancel() {
        session.finishWith(new FaceTecSessionResult(FaceTecSessionStatus.USER_CANCELLED, null, null, null));
    }
}
