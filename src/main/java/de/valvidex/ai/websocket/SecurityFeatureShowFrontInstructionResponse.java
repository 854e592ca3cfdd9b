/*
 * Maps the server's reply to the security feature instruction onto a typed response whose payload
 * holds a single timeout in seconds. Jackson builds it through the annotated constructors.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to the security feature instruction: how long the security feature step may take.
 */
public class SecurityFeatureShowFrontInstructionResponse extends WebSocketResponse<SecurityFeatureShowFrontInstructionResponse.Data> {

    /**
     * Command and version are set here rather than read from the JSON, so this class fits only
     * replies to SHOW_SECURITY_FEATURE_INSTRUCTION.
     */
    @JsonCreator
    public SecurityFeatureShowFrontInstructionResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.SHOW_SECURITY_FEATURE_INSTRUCTION, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        /**
         * Whole seconds as sent by the server. No range check is made, so zero or a negative value
         * reaches the caller unchanged.
         */
        @JsonProperty("timeout_seconds")
        private final int timeoutSeconds;

        @JsonCreator
        public Data(
                @JsonProperty("timeout_seconds") int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
        }

        public int getTimeoutSeconds() {
            return timeoutSeconds;
        }

        @Override
        public String toString() {
            return "{" + "timeoutSeconds=" + timeoutSeconds + "}";
        }
    }
}
