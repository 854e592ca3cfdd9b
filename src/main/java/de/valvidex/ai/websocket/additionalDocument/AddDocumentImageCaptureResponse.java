/*
 * Maps the server's reply to an additional document image onto a typed response whose payload has
 * no fields. Only the id, token and next state carry content.
 */
package de.valvidex.ai.websocket.additionalDocument;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to an image of the additional document.
 */
public class AddDocumentImageCaptureResponse extends WebSocketResponse<AddDocumentImageCaptureResponse.Data> {

    @JsonCreator
    public AddDocumentImageCaptureResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is fixed to ADDITIONAL_DOCUMENT_IMAGE_CAPTURE, and the version comes from
        // Version.getCurrent() rather than the message.
        super(id, Command.ADDITIONAL_DOCUMENT_IMAGE_CAPTURE, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {

        /**
         * The no-argument creator lets Jackson build this payload from an empty data object.
         */
        @JsonCreator
        public Data() {
        }

        @Override
        public String toString() {
            return "{" + "" + "}";
        }
    }
}
