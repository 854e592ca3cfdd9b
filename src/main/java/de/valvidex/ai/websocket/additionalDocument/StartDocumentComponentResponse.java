/*
 * Maps the reply that opens the additional document step onto a typed response. Its payload names
 * the document type and lists the UserInputField entries for the user. The values entered later
 * return as UserInputResult objects in the submit request.
 */
package de.valvidex.ai.websocket.additionalDocument;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import java.util.List;

/**
 * Response to the start of the additional document step: the document asked for and the fields the user fills in.
 */
public class StartDocumentComponentResponse extends WebSocketResponse<StartDocumentComponentResponse.Data> {

    @JsonCreator
    public StartDocumentComponentResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is fixed to START_DOCUMENT_COMPONENT, and the version comes from
        // Version.getCurrent() rather than the message.
        super(id, Command.START_DOCUMENT_COMPONENT, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("document_type")
        private final String documentType;

        @JsonProperty("user_input_fields")
        private final List<UserInputField> userInputFields;

        @JsonCreator
        public Data(
                @JsonProperty("document_type") String documentType,
                @JsonProperty("user_input_fields") List<UserInputField> userInputFields) {
            this.documentType = documentType;
            this.userInputFields = userInputFields;
        }

        public String getDocumentType() {
            return documentType;
        }

        public List<UserInputField> getUserInputFields() {
            return userInputFields;
        }

        @Override
        public String toString() {
            return "{" + "documentType=" + documentType + ", " + "userInputFields=" + userInputFields + "}";
        }
    }
}
