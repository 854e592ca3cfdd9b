/*
 * Handles the reply to the request for the user's original data. If the first name or last name is
 * non-empty, the full name is stored in SessionData and the orchestrator moves to its next step. A
 * null body or an HTTP error reports E140, both names empty reports E142, and a network error
 * reports E141.
 */
package de.valvidex.core;

import de.valvidex.core.data.rest.IDnowOriginalData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.NetworkCallHelper;
import de.valvidex.core.util.ValueUtils;

public class OriginalDataCallback implements NetworkCallHelper.NetworkCallback {
    public final IDnowOrchestrator orchestrator;

    public OriginalDataCallback(IDnowOrchestrator orchestrator) {
        this.orchestrator = orchestrator;
    }

    @Override
    public final void onHttpError(int statusCode) {
        IDnowOrchestrator.reportErrorCode(this.orchestrator, "E140");
    }

    @Override
    public final void onSuccess(Object responseBody) {
        IDnowOriginalData originalData = (IDnowOriginalData) responseBody;
        if (!ValueUtils.isNotNull(originalData)) {
            IDnowOrchestrator.reportErrorCode(this.orchestrator, "E140");
        } else if (ValueUtils.isEmptyString(originalData.getFirstname()) && ValueUtils.isEmptyString(originalData.getLastname())) {
            IDnowOrchestrator.reportErrorCode(this.orchestrator, "E142");
        } else {
            SessionData.getInstance().fullName = originalData.getFullname();
            IDnowOrchestrator.startNextStep(this.orchestrator);
        }
    }

    @Override
    public final void onNetworkError() {
        IDnowOrchestrator.reportErrorCode(this.orchestrator, "E141");
    }
}
