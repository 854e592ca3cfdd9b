/*
 * Maps the reply to the submitted user input for the additional document onto a typed response
 * whose payload carries no fields. Only the id, token and next state matter.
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
 * Response to the data the user entered for the additional document.
 */
public class SaveDocumentDataResponse extends WebSocketResponse<SaveDocumentDataResponse.Data> {

    @JsonCreator
    public SaveDocumentDataResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is fixed to SUBMIT_DOCUMENT_DATA_INPUT, the same command
        // RequestFactory.createSaveDocumentDataRequest sends, and the version comes from
        // Version.getCurrent().
        super(id, Command.SUBMIT_DOCUMENT_DATA_INPUT, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {

        /**
         * The creator has no properties, so Jackson can build this payload from an empty data
         * object.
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
