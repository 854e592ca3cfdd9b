/*
 * Carries the server's verdict on the frontal face image check. The envelope's command is fixed to
 * FRONTAL_IMAGE_VERIFICATION and its version comes from Version.getCurrent(). The JSON supplies
 * id, token, next_state and the Data payload, which holds a boolean result and a message. Jackson
 * matches the fields by name, so the order of the constructor parameters has no effect on parsing.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class FrontalFaceImageVerificationResponse
        extends WebSocketResponse<FrontalFaceImageVerificationResponse.Data> {

    @JsonCreator
    public FrontalFaceImageVerificationResponse(
            @JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data
    ) {
        // The command constant fixes which check this reply belongs to, whatever the JSON
        // contains.
        super(id, Command.FRONTAL_IMAGE_VERIFICATION, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        /**
         * An absent "result" becomes false under Jackson's defaults, so false can mean either a
         * failed check or a missing field.
         */
        @JsonProperty(value = "result")
        private final boolean result;
        @JsonProperty(value = "message")
        private final String message;

        @JsonCreator
        public Data(
                @JsonProperty("result") boolean result,
                @JsonProperty("message") String message) {
            this.result = result;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public boolean getResult() {
            return result;
        }

        @Override
        public String toString() {
            // The prefix uses the outer class name instead of "Data", and the message is not
            // quoted. A payload of true with message "ok" therefore prints as
            // FrontalFaceImageVerificationResponse{result=true, message=ok}.
            final StringBuilder sb = new StringBuilder("FrontalFaceImageVerificationResponse{");
            sb.append("result=").append(result);
            sb.append(", message=").append(message);
            sb.append("}");
            return sb.toString();
        }
    }
}
