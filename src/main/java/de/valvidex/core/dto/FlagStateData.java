/*
 * Pairs a session state with a FlagData boolean payload; unlike BooleanStateData, the caller
 * builds the payload object itself.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;

public class FlagStateData extends SessionStateData<FlagStateData.FlagData> {
    public FlagStateData(SessionState state, FlagData returnData) {
        super(state, returnData);
    }

    public static class FlagData implements DtoData {
        public final boolean enabled;

        public FlagData(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
