/*
 * Handles the reply to the start-ident request enqueued by ClientInfoCallback. The reply's session
 * key becomes the orchestrator's identifier and is passed, with 0, to
 * requestCustomizationsForLocale. The mobile number and transaction-number token are then stored
 * in SessionData. Status 412 reports E103, other statuses or a null body report E150, an empty key
 * reports E152, and a network error reports E151.
 */
package de.valvidex.core;

import de.valvidex.core.data.rest.IDnowStartResponse;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.NetworkCallHelper;
import de.valvidex.core.util.ValueUtils;

public class StartResponseCallback implements NetworkCallHelper.NetworkCallback {
    public final IDnowOrchestrator orchestrator;

    public StartResponseCallback(IDnowOrchestrator orchestrator) {
        this.orchestrator = orchestrator;
    }

    @Override
    public final void onHttpError(int statusCode) {
        if (statusCode == 412) {
            IDnowOrchestrator.reportErrorCode(this.orchestrator, "E103");
        } else {
            IDnowOrchestrator.reportErrorCode(this.orchestrator, "E150");
        }
    }

    @Override
    public final void onSuccess(Object responseBody) {
        IDnowStartResponse startResponse = (IDnowStartResponse) responseBody;
        if (ValueUtils.isNotNull(startResponse)) {
            // identifier is assigned before the check, so after E152 the orchestrator still holds
            // the empty or null key.
            this.orchestrator.identifier = startResponse.getSessionKey();
            if (ValueUtils.isEmptyString(this.orchestrator.identifier)) {
                IDnowOrchestrator.reportErrorCode(this.orchestrator, "E152");
                return;
            }
            // Customizations are requested before mobile and transactionNumberToken are stored in
            // SessionData.
            IDnowOrchestrator.requestCustomizationsForLocale(this.orchestrator, 0, this.orchestrator.identifier);
            SessionData sessionData = SessionData.getInstance();
            startResponse.getEmail();
            sessionData.getClass();
            SessionData.getInstance().mobile = startResponse.getMobile();
            SessionData.getInstance().transactionNumberToken = startResponse.getTransactionNumberToken();
            return;
        }
        IDnowOrchestrator.reportErrorCode(this.orchestrator, "E150");
    }

    @Override
    public final void onNetworkError() {
        IDnowOrchestrator.reportErrorCode(this.orchestrator, "E151");
    }
}
