/*
 * Holds the reply to GENERATE_OAUTH_TOKEN, built by Jackson through the annotated constructor with
 * the command fixed and the version starting at the client's own. The token inside data is
 * separate from the envelope's "token"; both use the same key name at different levels of the
 * frame.
 */
package de.valvidex.ai.websocket.nfc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response with the token for the NFC chip reader service.
 */
public class GenerateOauthTokenResponse extends WebSocketResponse<GenerateOauthTokenResponse.Data> {

    @JsonCreator
    public GenerateOauthTokenResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.GENERATE_OAUTH_TOKEN, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("token")
        private final String token;

        /**
         * A missing "token" key inside data gives null here.
         */
        @JsonCreator
        public Data(
                @JsonProperty("token") String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        @Override
        public String toString() {
            // Prints the data token in full as received.
            return "{" + "token=" + token + "}";
        }
    }
}
