/*
 * Maps the server's JSON reply to the START_NFC_COMPONENT websocket command into an immutable
 * object using Jackson. Only id, token, next_state and data are read from the JSON. The command is
 * always START_NFC_COMPONENT and the version is always Version.getCurrent(). The nested Data type
 * holds the document fields and an OAuth token taken from the "data" object, and its toString
 * masks the sensitive ones.
 */
package de.valvidex.ai.websocket.nfc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so the server can add fields
 * without breaking this parser.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StartNfcComponentResponse extends WebSocketResponse<StartNfcComponentResponse.Data> {

    @JsonCreator
    public StartNfcComponentResponse(@JsonProperty("id") int id,
                                     @JsonProperty("token") String token,
                                     @JsonProperty("next_state") SessionState nextState,
                                     @JsonProperty("data") Data data) {
        // Any "command" or "version" key in the JSON is ignored, because both values are supplied
        // here.
        super(id, Command.START_NFC_COMPONENT, Version.getCurrent(), token, data, nextState);
    }

    /**
     * Every field keeps the string exactly as sent, with no date or country parsing, and a missing
     * key leaves its field null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements DataPayload {

        @JsonProperty("document_type")
        private final String documentType;
        @JsonProperty("document_number")
        private final String documentNumber;
        @JsonProperty("birthday")
        private final String birthday;
        @JsonProperty("expiry_date")
        private final String expiryDate;
        @JsonProperty("document_code")
        private final String documentCode;
        @JsonProperty("issuing_country")
        private final String issuingCountry;
        @JsonProperty("oauth_token")
        private final String oauthToken;

        /**
         * Jackson fills the final fields through this annotated constructor, since the class has
         * no setters.
         */
        @JsonCreator
        public Data(@JsonProperty("document_type") String documentType,
                    @JsonProperty("document_number") String documentNumber,
                    @JsonProperty("birthday") String birthday,
                    @JsonProperty("expiry_date") String expiryDate,
                    @JsonProperty("document_code") String documentCode,
                    @JsonProperty("issuing_country") String issuingCountry,
                    @JsonProperty("oauth_token") String oauthToken) {
            this.documentType = documentType;
            this.documentNumber = documentNumber;
            this.birthday = birthday;
            this.expiryDate = expiryDate;
            this.documentCode = documentCode;
            this.issuingCountry = issuingCountry;
            this.oauthToken = oauthToken;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public String getDocumentCode() {
            return this.documentCode;
        }

        public String getDocumentNumber() {
            return this.documentNumber;
        }

        public String getDocumentType() {
            return this.documentType;
        }

        public String getExpiryDate() {
            return this.expiryDate;
        }

        public String getIssuingCountry() {
            return this.issuingCountry;
        }

        public String getOauthToken() {
            return this.oauthToken;
        }

        /**
         * Builds log-friendly text in which documentNumber, birthday, expiryDate and oauthToken
         * never appear. A non-null value prints as '***' and a null one as 'null', so
         * documentNumber "X1" with a null birthday gives documentNumber='***', birthday='null'.
         * documentType, documentCode and issuingCountry are printed unchanged.
         */
        @Override
        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append("Data{documentType='").append(this.documentType).append('\'');
            buffer.append(", documentNumber='").append(this.documentNumber == null ? null : "***").append('\'');
            buffer.append(", birthday='").append(this.birthday == null ? null : "***").append('\'');
            buffer.append(", expiryDate='").append(this.expiryDate == null ? null : "***").append('\'');
            buffer.append(", oauthToken='").append(this.oauthToken == null ? null : "***").append('\'');
            buffer.append(", documentCode='").append(this.documentCode).append('\'');
            buffer.append(", issuingCountry='").append(this.issuingCountry).append('\'');

            buffer.append('}');
            String result = buffer.toString();
            return result;
        }
    }
}
