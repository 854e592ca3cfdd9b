/*
 * Pairs a session state with a boolean payload; callers pass a plain boolean and the constructor
 * wraps it in a BooleanData.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;

public class BooleanStateData extends SessionStateData<BooleanStateData.BooleanData> {
    public BooleanStateData(SessionState state, boolean data) {
        super(state, new BooleanData(data));
    }

    public static class BooleanData implements DtoData {
        public final boolean enabled;

        public BooleanData(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
