/*
 * Generic base that pairs a session state with a DtoData payload, both final; subclasses fix the
 * payload type. toString is final, so every subclass prints the same prefix, followed by the state
 * and the payload.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;

public class SessionStateData<T extends DtoData> {
    public final SessionState state;
    public final T data;

    public SessionStateData(SessionState state, T data) {
        this.state = state;
        this.data = data;
    }

    @Override
    public final String toString() {
        return "IDnowStartStateData{" +
                "state=" + state +
                ", data=" + data +
                '}';
    }
}
