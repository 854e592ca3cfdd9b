/*
 * Holds the reply to ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS; Jackson binds id, token and
 * next_state through the annotated constructor, which fixes the command and starts the version at
 * the client's own until the frame's "version" replaces it.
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
 * Response to the signing consent; the server then sends the code by SMS.
 */
public class EsigningConsentScreenAndSendOtpSmsResponse extends WebSocketResponse<EsigningConsentScreenAndSendOtpSmsResponse.Data> {

    @JsonCreator
    public EsigningConsentScreenAndSendOtpSmsResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {

        /**
         * The data carries no fields, so whatever the server puts under "data" is ignored by the
         * lenient mapper.
         */
        @JsonCreator
        public Data() {
        }

        @Override
        public String toString() {
            // Always yields "{}".
            return "{" + "" + "}";
        }
    }
}
