/*
 * Holds the reply to ESIGNING_INPUT_MOBILE_NUMBER; Jackson builds it through the annotated
 * constructor, which fixes the command and starts the version at the client's own value. Its data
 * has one flag taken from "valid_number".
 */
package de.valvidex.ai.websocket.esigning;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to the mobile number for signing: whether the server accepts it.
 */
public class EsigningInputMobileNumberResponse extends WebSocketResponse<EsigningInputMobileNumberResponse.Data> {

    @JsonCreator
    public EsigningInputMobileNumberResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.ESIGNING_INPUT_MOBILE_NUMBER, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("valid_number")
        private final boolean validNumber;

        /**
         * The parameter is a primitive boolean, so with Jackson's default settings a missing
         * "valid_number" arrives as false rather than null, and a caller cannot tell a rejected
         * number from an absent flag.
         */
        @JsonCreator
        public Data(
                @JsonProperty("valid_number") boolean validNumber) {
            this.validNumber = validNumber;
        }

        public boolean isValidNumber() {
            return validNumber;
        }

        @Override
        public String toString() {
            return "{" + "validNumber=" + validNumber + "}";
        }
    }
}
