/*
 * Receives the result of a FaceTec face scan session and cancels the SDK callback for any status
 * other than successful completion. On success it copies the face scan and audit trail strings
 * into the shared SessionData singleton. It then sends the orchestrator a SessionStateData built
 * from the activity's current state. The activity field must be set before a session ends: while
 * it is null, a successful scan is neither stored nor reported.
 */
package de.valvidex.core.facetec;

import com.facetec.sdk.FaceTecFaceScanProcessor;
import com.facetec.sdk.FaceTecFaceScanResultCallback;
import com.facetec.sdk.FaceTecSessionResult;
import com.facetec.sdk.FaceTecSessionStatus;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.ui.IDnowActivity;

public class FaceScanProcessor implements FaceTecFaceScanProcessor {
    public IDnowActivity activity;
    public FaceTecFaceScanResultCallback resultCallback;
    public boolean active;

    @Override
    public final void processSessionWhileFaceTecSDKWaits(FaceTecSessionResult result, FaceTecFaceScanResultCallback aResultCallback) {
        resultCallback = aResultCallback;

        FaceTecSessionEvents.onSessionResult();

        if (result.getStatus() != FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            resultCallback.cancel();
            resultCallback = null;
            return;
        }

        if (activity != null) {
            SessionData.getInstance().sessionLabel = result.getFaceScanBase64();
            SessionData.getInstance().selectedOptions = result.getAuditTrailCompressedBase64();
            SessionData.getInstance();
            result.getLowQualityAuditTrailCompressedBase64();
            SessionStateData data = new SessionStateData(activity.currentState, null);
            IDnowOrchestrator.getInstance().sendMessage(data);
        }
    }
}
