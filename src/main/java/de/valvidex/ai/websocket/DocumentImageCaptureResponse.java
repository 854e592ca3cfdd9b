/*
 * A reply whose payload carries no fields. The constructor fixes the command and the current
 * version, so only the id, token and next state come from the message.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to a captured document image.
 */
public class DocumentImageCaptureResponse extends WebSocketResponse<DocumentImageCaptureResponse.Data> {

    @JsonCreator
    public DocumentImageCaptureResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.DOCUMENT_IMAGE_CAPTURE, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {

        /**
         * The empty creator lets Jackson build Data from an empty data object.
         */
        @JsonCreator
        public Data() {
        }

        @Override
        public String toString() {
            // Always prints {}.
            return "{" + "" + "}";
        }
    }
}
