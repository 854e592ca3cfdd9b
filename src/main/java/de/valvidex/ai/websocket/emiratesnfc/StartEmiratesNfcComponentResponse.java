/*
 * A JSON response to the START_EMIRATES_NFC_COMPONENT command, built by Jackson. Its constructor
 * takes id, token, next_state and data and passes them on to the base response with a fixed
 * command and the current version. The nested payload holds three strings read from card_number,
 * birthday and expiry_date.
 */
package de.valvidex.ai.websocket.emiratesnfc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to the start of the Emirates ID chip step: the values that open the chip.
 */
public class StartEmiratesNfcComponentResponse extends WebSocketResponse<StartEmiratesNfcComponentResponse.Data> {

    @JsonCreator
    public StartEmiratesNfcComponentResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command and the version are not read from JSON. The version is taken from
        // Version.getCurrent() when the object is built.
        super(id, Command.START_EMIRATES_NFC_COMPONENT, Version.getCurrent(), token, data, nextState);
    }

    /**
     * Jackson builds the payload through the annotated constructor. The field annotations give the
     * same keys when the payload is written out.
     */
    public static class Data implements DataPayload {
        @JsonProperty("card_number")
        private final String cardNumber;

        @JsonProperty("birthday")
        private final String birthday;

        @JsonProperty("expiry_date")
        private final String expiryDate;

        @JsonCreator
        public Data(
                @JsonProperty("card_number") String cardNumber,
                @JsonProperty("birthday") String birthday,
                @JsonProperty("expiry_date") String expiryDate) {
            this.cardNumber = cardNumber;
            this.birthday = birthday;
            this.expiryDate = expiryDate;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        @Override
        public String toString() {
            // A value that is present prints as "***", and only a null prints as null. So logging
            // this payload shows whether each value exists, never its content.
            return "{" + "cardNumber=" + (cardNumber == null ? null : "***") + ", " + "birthday=" + (birthday == null ? null : "***") + ", " + "expiryDate=" + (expiryDate == null ? null : "***") + "}";
        }
    }
}
