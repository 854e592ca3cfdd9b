/*
 * Pairs a session state with an IntFlagData payload made of a count and an enabled flag; both
 * constructors take the count first and the flag second.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;

public class IntStateData extends SessionStateData<IntStateData.IntFlagData> {
    public IntStateData(SessionState state, int count, boolean enabled) {
        super(state, new IntFlagData(count, enabled));
    }

    public static class IntFlagData implements DtoData {
        public final boolean enabled;
        public final int count;

        public IntFlagData(int count, boolean enabled) {
            this.enabled = enabled;
            this.count = count;
        }
    }
}
