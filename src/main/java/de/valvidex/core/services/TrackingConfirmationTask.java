/*
 * Timer task that, when it fires, sends a tracking confirmation request with the flag false for
 * the owner's current session state.
 */
package de.valvidex.core.services;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;

import java.util.TimerTask;

public class TrackingConfirmationTask extends TimerTask {
    public final OcrTrackingService owner;

    public TrackingConfirmationTask(OcrTrackingService owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NetworkClient networkClient = owner.network;
        // The state is read when the task runs, not when it was scheduled, so a later start call
        // changes what is sent.
        SessionState sessionState = owner.sessionState;
        WebSocketManager webSocketManager2 = (WebSocketManager) networkClient;
        webSocketManager2.sendRequest(RequestFactory.createTrackingConfirmationRequest(
                        WebSocketManager.nextId(), webSocketManager2.sessionToken, sessionState, false),
                sessionState);
    }
}
