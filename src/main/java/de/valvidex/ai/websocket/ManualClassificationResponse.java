/*
 * A reply carrying the single classification result for the user's manual pick. The constructor
 * fixes the command and the current version, and Jackson supplies the id, token, next state and
 * payload.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to the document the user picked by hand.
 */
public class ManualClassificationResponse extends WebSocketResponse<ManualClassificationResponse.Data> {

    @JsonCreator
    public ManualClassificationResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.MANUAL_CLASSIFICATION, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("classification")
        private final ClassificationResult classification;

        /**
         * If the classification key is absent, Jackson passes null, so getClassification may
         * return null.
         */
        @JsonCreator
        public Data(
                @JsonProperty("classification") ClassificationResult classification) {
            this.classification = classification;
        }

        public ClassificationResult getClassification() {
            return classification;
        }

        @Override
        public String toString() {
            // Relies on ClassificationResult's own toString for the inner value.
            return "{" + "classification=" + classification + "}";
        }
    }
}
