/*
 * Pairs a session state with a StateValue payload that carries a second SessionState, so the outer
 * and inner states can differ.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;

public class StateValueData extends SessionStateData<StateValueData.StateValue> {
    public StateValueData(SessionState state, StateValue data) {
        super(state, data);
    }

    public static class StateValue implements DtoData {
        public final SessionState state;

        public StateValue(SessionState state) {
            this.state = state;
        }
    }
}
