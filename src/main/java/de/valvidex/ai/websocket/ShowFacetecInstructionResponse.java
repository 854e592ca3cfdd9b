/*
 * Maps the reply to the FaceTec instruction onto a typed response carrying one session token
 * string, built by Jackson through the annotated constructors.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to the liveness instruction: the session token for the liveness check.
 */
public class ShowFacetecInstructionResponse extends WebSocketResponse<ShowFacetecInstructionResponse.Data> {

    @JsonCreator
    public ShowFacetecInstructionResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is fixed to SHOW_FACETEC_INSTRUCTION whatever the JSON holds, and the
        // version comes from Version.getCurrent().
        super(id, Command.SHOW_FACETEC_INSTRUCTION, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("session_token")
        private final String sessionToken;

        @JsonCreator
        public Data(
                @JsonProperty("session_token") String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        @Override
        public String toString() {
            // The token is printed in full, so any text made from this payload contains it.
            return "{" + "sessionToken=" + sessionToken + "}";
        }
    }
}
