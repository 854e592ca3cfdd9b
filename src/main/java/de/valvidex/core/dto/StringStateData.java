/*
 * Pairs a session state with an immutable StringData payload of one string; the caller builds the
 * payload, and nothing rejects null.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;

public class StringStateData extends SessionStateData<StringStateData.StringData> {

    public StringStateData(SessionState state, StringData data) {
        super(state, data);
    }

    public static class StringData implements DtoData {
        public final String value;

        public StringData(String value) {
            this.value = value;
        }
    }
}
