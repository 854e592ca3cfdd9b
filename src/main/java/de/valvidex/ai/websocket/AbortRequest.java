/*
 * Models the abort command sent over the WebSocket channel, carrying a free-text reason that
 * Jackson maps to and from the "reason" key of the data object.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

@DefaultState(state = SessionState.NONE)
public class AbortRequest extends WebSocketRequest<AbortRequest.Data> {

    @JsonCreator
    public AbortRequest(@JsonProperty("id") int id, @JsonProperty("token") String token,
                        @JsonProperty("data") Data data) {
        // Command and protocol version are fixed here; the state argument is null because this
        // request's JSON creator takes no state field.
        super(id, Command.ABORT, Version.getCurrent(), token, data, null);
    }

    public static class Data implements DataPayload {

        /**
         * Used by both the field and the creator parameter, so the JSON key stays the same for
         * writing and reading.
         */
        private static final String REASON = "reason";

        @JsonProperty(REASON)
        private final String reason;

        @JsonCreator
        public Data(@JsonProperty(REASON) String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        @Override
        public String toString() {
            return "AbortRequestData{" +
                    "reason=" + reason +
                    '}';
        }
    }
}
