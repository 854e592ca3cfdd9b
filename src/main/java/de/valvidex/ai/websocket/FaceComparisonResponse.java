/*
 * Server reply to a face comparison, carrying a single boolean result and the next session state;
 * command and version are fixed by the constructor, not read from JSON.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class FaceComparisonResponse extends WebSocketResponse<FaceComparisonResponse.Data> {

    @JsonCreator
    public FaceComparisonResponse(@JsonProperty("id") int id, @JsonProperty("token") String token,@JsonProperty("next_state") SessionState sessionState, @JsonProperty("data") Data data) {
        // The next_state value becomes the base class's state argument.
        super(id, Command.COMPARISON,  Version.getCurrent(), token, data, sessionState);
    }

    public static class Data implements DataPayload {

        @JsonProperty("result")
        private final boolean result;

        /**
         * A missing "result" key yields false under Jackson's default handling of primitives.
         */
        @JsonCreator
        public Data(@JsonProperty("result") boolean result) {
            this.result = result;
        }

        public boolean getResult() {
            return result;
        }

        /**
         * Prints only the result flag.
         */
        @Override
        public String toString() {
            return "FaceComparisonResponse{" +
                    "result=" + result +
                    '}';
        }
    }

}
