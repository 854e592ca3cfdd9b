/*
 * Sends the user's OCR confirmation flag to the server and reports the outcome under the OCR
 * confirmation state. start must receive FlagStateData, whose enabled flag becomes the
 * confirmation value; finish then hands the response to the base handler.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.OcrConfirmationResponse;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.core.dto.FlagStateData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.InsightsLogger;

public class OcrConfirmationHandler extends AbstractRequestHandler<OcrConfirmationResponse> {

    public OcrConfirmationHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        InsightsLogger.recordEvent("OCR Confirm started*");
        FlagStateData fsd = (FlagStateData) d;
        state = fsd.state;

        // The flag goes into the request unchanged: true is sent as confirmed, false as not
        // confirmed.
        boolean isConfirmed = fsd.data.enabled;
        ((WebSocketManager)networkClient)
                .sendRequest(RequestFactory.createOcrConfirmationRequest(WebSocketManager.nextId(), (((WebSocketManager)networkClient).sessionToken), state, isConfirmed), state);
    }

    @Override
    public final SessionResponse<OcrConfirmationResponse> finish(WebSocketResponse response) {
        // Overwrites the state stored by start before the base finish runs, so this handler always
        // ends under OCR_CONFIRMATION whatever state start received.
        state = SessionState.OCR_CONFIRMATION;
        InsightsLogger.recordEvent("OCR Confirm finished*");
        return super.finish(response);
    }

}
