/*
 * Pairs a session state with an OtpAuthData payload that holds an OTP operation and a code string.
 * The outer constructor builds the payload from its last two arguments, and neither field can be
 * reassigned after construction.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.otpauth.OtpAuthOperation;

public class OtpAuthStateData extends SessionStateData<OtpAuthStateData.OtpAuthData> {
    public OtpAuthStateData(SessionState state, OtpAuthOperation operation, String code) {
        super(state, new OtpAuthData(operation, code));
    }

    public static class OtpAuthData implements DtoData {
        public final OtpAuthOperation operation;
        public final String code;

        public OtpAuthData(OtpAuthOperation operation, String code) {
            this.operation = operation;
            this.code = code;
        }
    }
}
