/*
 * Maps the reply to the bank transfer end request onto a typed response whose payload has no
 * fields. It carries only the id, token and next state.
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
 * Response to the end of the bank transfer step.
 */
public class BankTransferEndResponse extends WebSocketResponse<BankTransferEndResponse.Data> {

    @JsonCreator
    public BankTransferEndResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is fixed to BANKTRANSFER_END, the command
        // RequestFactory.createBankTransferEndRequest sends, and the version comes from
        // Version.getCurrent().
        super(id, Command.BANKTRANSFER_END, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {

        /**
         * With no properties, this creator lets Jackson build the payload from an empty data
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
