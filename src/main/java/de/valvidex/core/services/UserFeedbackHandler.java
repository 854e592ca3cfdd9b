/*
 * Handles the user feedback step. start only logs and records the session state without sending
 * any request, and finish logs again and delegates to the base handler for the response.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.UserFeedbackResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.util.InsightsLogger;

public class UserFeedbackHandler extends AbstractRequestHandler<UserFeedbackResponse> {

    public UserFeedbackHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        InsightsLogger.recordEvent("User Feedback started*");
        state = d.state;
    }



    @Override
    public final SessionResponse<UserFeedbackResponse> finish(WebSocketResponse response) {
        InsightsLogger.recordEvent("User Feedback finished*");
        return super.finish(response);
    }
}
