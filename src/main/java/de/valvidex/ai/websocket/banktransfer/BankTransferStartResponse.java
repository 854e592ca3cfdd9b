/*
 * Maps the reply that opens the bank transfer step onto a typed response whose payload is one
 * wizard key string. Jackson builds it through the annotated constructors.
 */
package de.valvidex.ai.websocket.banktransfer;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to the start of the bank transfer step: the key the transfer wizard opens with.
 */
public class BankTransferStartResponse extends WebSocketResponse<BankTransferStartResponse.Data> {

    @JsonCreator
    public BankTransferStartResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is fixed to BANKTRANSFER_START, and the version is set from
        // Version.getCurrent() instead of the JSON.
        super(id, Command.BANKTRANSFER_START, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("wizard_key")
        private final String wizardKey;

        @JsonCreator
        public Data(
                @JsonProperty("wizard_key") String wizardKey) {
            this.wizardKey = wizardKey;
        }

        public String getWizardKey() {
            return wizardKey;
        }

        @Override
        public String toString() {
            // Prints the key in full.
            return "{" + "wizardKey=" + wizardKey + "}";
        }
    }
}
