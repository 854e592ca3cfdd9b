/*
 * Holds the reply to ENTER_OTP, which MessagePackHelper maps to this class; Jackson builds it
 * through the annotated constructor, fixing the command and starting the version at the client's
 * own. Its data holds one result that tells the entered-code outcomes from the resend outcomes.
 */
package de.valvidex.ai.websocket.otpauth;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to an entered or resent one-time code.
 */
public class EnterOtpResponse extends WebSocketResponse<EnterOtpResponse.Data> {

    @JsonCreator
    public EnterOtpResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.ENTER_OTP, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("otp_auth_result")
        private final OtpAuthResult otpAuthResult;

        /**
         * A missing "otp_auth_result" gives null here, not one of the constants.
         */
        @JsonCreator
        public Data(
                @JsonProperty("otp_auth_result") OtpAuthResult otpAuthResult) {
            this.otpAuthResult = otpAuthResult;
        }

        public OtpAuthResult getOtpAuthResult() {
            return otpAuthResult;
        }

        @Override
        public String toString() {
            return "{" + "otpAuthResult=" + otpAuthResult + "}";
        }

        /**
         * Jackson matches the wire text to a constant by its exact name, such as "RESEND_DONE";
         * with default settings any other text makes deserialization fail with an exception.
         */
        public enum OtpAuthResult {
            OTP_DONE, OTP_FAILED, OTP_MAX_TRIES, RESEND_DONE, RESEND_FAILED, RESEND_MAX_TRIES
        }
    }
}
