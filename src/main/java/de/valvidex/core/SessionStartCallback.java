/*
 * Handles a start-ident reply for a flow that carries a ResultCallback, reaching the orchestrator
 * and the activity through it. A 412 status reports E103, other HTTP errors or a null body E150,
 * and a network failure E151. A reply without a session key reports E152. Otherwise the
 * orchestrator either moves to its next step or shows the main screen, and then the session is
 * finished with the context's activity.
 */
package de.valvidex.core;

import android.text.TextUtils;

import de.valvidex.core.data.rest.IDnowStartResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.NetworkCallHelper;
import de.valvidex.core.util.ValueUtils;

public class SessionStartCallback implements NetworkCallHelper.NetworkCallback {
    public final ResultCallback startContext;

    public SessionStartCallback(ResultCallback startContext2) {
        this.startContext = startContext2;
    }

    @Override
    public final void onHttpError(int statusCode) {
        if (statusCode == 412) {
            IDnowOrchestrator.reportErrorCode(this.startContext.orchestrator, "E103");
        } else {
            IDnowOrchestrator.reportErrorCode(this.startContext.orchestrator, "E150");
        }
    }

    @Override
    public final void onSuccess(Object responseBody) {
        IDnowStartResponse startResponse = (IDnowStartResponse) responseBody;
        if (ValueUtils.isNotNull(startResponse)) {
            this.startContext.orchestrator.identifier = startResponse.getSessionKey();
            IDnowOrchestrator iDnowOrchestrator = this.startContext.orchestrator;
            if (ValueUtils.isEmptyString(iDnowOrchestrator.identifier)) {
                IDnowOrchestrator.reportErrorCode(iDnowOrchestrator, "E152");
            } else {
                // A non-empty session token, set from the signing flow in ClientInfoCallback,
                // continues straight to the next step. Without one, the main screen is shown.
                boolean empty = TextUtils.isEmpty(SessionData.getInstance().sessionToken);
                if (!empty) {
                    IDnowOrchestrator.startNextStep(iDnowOrchestrator);
                } else {
                    iDnowOrchestrator.showMainScreen();
                }
                // finishSession runs after either branch. It does not run on the E152 path or any
                // error path.
                iDnowOrchestrator.finishSession(this.startContext.activity);
            }
        } else {
            IDnowOrchestrator.reportErrorCode(this.startContext.orchestrator, "E150");
        }
    }

    @Override
    public final void onNetworkError() {
        IDnowOrchestrator.reportErrorCode(this.startContext.orchestrator, "E151");
    }
}
