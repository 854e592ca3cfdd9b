/*
 * Jackson builds the reply from JSON through the annotated constructor. That constructor fixes the
 * command and the current version and passes the id, token, next state and payload to
 * WebSocketResponse. Data holds the result list and the options keyed by string.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import java.util.List;
import java.util.Map;

/**
 * Response to a classification request: the document kinds recognised, most likely first, and the options the user may pick from.
 */
public class ClassificationResponse extends WebSocketResponse<ClassificationResponse.Data> {

    @JsonCreator
    public ClassificationResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is not read from the JSON, and the version comes from Version.getCurrent(),
        // not from the message.
        super(id, Command.CLASSIFICATION, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("classifications")
        private final List<ClassificationResult> classifications;

        @JsonProperty("document_options")
        private final Map<String, DocumentOption> documentOptions;

        /**
         * Jackson passes null for an absent key, so either getter may return null.
         */
        @JsonCreator
        public Data(
                @JsonProperty("classifications") List<ClassificationResult> classifications,
                @JsonProperty("document_options") Map<String, DocumentOption> documentOptions) {
            this.classifications = classifications;
            this.documentOptions = documentOptions;
        }

        public List<ClassificationResult> getClassifications() {
            return classifications;
        }

        /**
         * Returns the stored map itself, so a change made by one caller is seen by every other
         * holder.
         */
        public Map<String, DocumentOption> getDocumentOptions() {
            return documentOptions;
        }

        @Override
        public String toString() {
            return "{" + "classifications=" + classifications + ", " + "documentOptions=" + documentOptions + "}";
        }
    }
}
