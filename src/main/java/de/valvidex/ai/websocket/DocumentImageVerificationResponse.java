/*
 * Server reply to a document image verification, holding a boolean result and a message plus the
 * session state to move to next. The JSON key next_state feeds the base class's state argument,
 * and the command is fixed to DOCUMENT_IMAGE_VERIFICATION whatever the input.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class DocumentImageVerificationResponse extends WebSocketResponse<DocumentImageVerificationResponse.Data> {

    @JsonCreator
    public DocumentImageVerificationResponse(@JsonProperty("id") int id,
                                             @JsonProperty("token") String token,
                                             @JsonProperty("next_state") SessionState nextState,
                                             @JsonProperty("data") Data data) {
        // Version is always the current one, not taken from the JSON.
        super(id, Command.DOCUMENT_IMAGE_VERIFICATION, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {

        @JsonProperty("result")
        private final boolean result;
        @JsonProperty("message")
        private final String message;

        /**
         * A missing "result" key becomes false under Jackson's default handling of primitives; a
         * missing message stays null.
         */
        @JsonCreator
        public Data(@JsonProperty("result") boolean result, @JsonProperty("message") String message) {
            this.result = result;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public boolean getResult() {
            return result;
        }
        /**
         * Prints both result and message.
         */
        @Override
        public String toString() {
            return "DocumentImageVerificationRequestData{" +
                    "result=" + result +
                    ", message=" + message +
                    "}";
        }
    }
}
