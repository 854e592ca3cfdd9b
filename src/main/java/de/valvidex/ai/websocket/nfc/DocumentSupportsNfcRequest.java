/*
 * Carries a websocket request, deserialized with Jackson, that reports whether a document supports
 * NFC. The constructor fixes the command to DOCUMENT_SUPPORTS_NFC and the version to the current
 * one. Only the id, token, session state and a nested one-boolean payload come from JSON, and
 * unknown keys are ignored at both levels.
 */
package de.valvidex.ai.websocket.nfc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentSupportsNfcRequest extends WebSocketRequest<DocumentSupportsNfcRequest.Data> {

    /**
     * Jackson builds the object through this creator. Note that the base constructor takes the
     * payload before the state, which is the reverse of the JSON parameter order here.
     */
    @JsonCreator
    public DocumentSupportsNfcRequest(@JsonProperty("id") int id,
                                      @JsonProperty("token") String token,
                                      @JsonProperty("state") SessionState state,
                                      @JsonProperty("data") Data data) {
        super(id, Command.DOCUMENT_SUPPORTS_NFC, Version.getCurrent(), token, data, state);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements DataPayload {
        /**
         * The field and the creator parameter share the key documentSupportsNfc, so reading and
         * writing use the same JSON name.
         */
        @JsonProperty("documentSupportsNfc")
        private final boolean documentSupportsNfc;

        @JsonCreator
        public Data(@JsonProperty("documentSupportsNfc") boolean documentSupportsNfc) {
            this.documentSupportsNfc = documentSupportsNfc;
        }

        public boolean isDocumentSupportsNfc() {
            return documentSupportsNfc;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "documentSupportsNfc=" + documentSupportsNfc +
                    '}';
        }
    }
}
