/*
 * Carries a websocket request whose payload holds an ID scan string and up to three images, built
 * from JSON by Jackson. The constructor always stamps the current protocol version instead of
 * reading one from the JSON, and Data exposes its fields through getters.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

public class FaceTecDocumentRequest extends WebSocketRequest<FaceTecDocumentRequest.Data>{


    @JsonCreator
    public FaceTecDocumentRequest(@JsonProperty("id") int id, @JsonProperty("command") Command command,
                                  @JsonProperty("token") String token,
                                  @JsonProperty("data") Data data,
                                  @JsonProperty("state") SessionState state) {
        super(id, command, Version.getCurrent(), token, data, state);
    }

    public static class Data implements DataPayload {

        /**
         * Jackson maps a JSON string to a byte array by decoding it as Base64.
         */
        @JsonProperty(IMAGE_1)
        private final byte[] image1;
        @JsonProperty(IMAGE_2)
        private final byte[] image2;
        @JsonProperty(IMAGE_3)
        private final byte[] image3;
        @JsonProperty(ID_SCAN)
        private final String idScan;

        /**
         * These are compile-time constants, so the annotations above can use them even though they
         * are declared later.
         */
        private static final String IMAGE_1 = "image1";
        private static final String IMAGE_2 = "image2";
        private static final String IMAGE_3 = "image3";
        private static final String ID_SCAN = "id_scan";

        /**
         * Jackson binds parameters by property name, so their order need not match the fields; an
         * absent property arrives as null.
         */
        @JsonCreator
        public Data(@JsonProperty(ID_SCAN) String idScan,
                    @JsonProperty(IMAGE_1) byte[] image1,
                    @JsonProperty(IMAGE_2) byte[] image2,
                    @JsonProperty(IMAGE_3)byte[] image3) {
            this.idScan = idScan;
            this.image1 = image1;
            this.image2 = image2;
            this.image3 = image3;
        }

        public String getIdScan() {
            return idScan;
        }

        public byte[] getImage1() {
            return image1;
        }

        public byte[] getImage2() {
            return image2;
        }

        public byte[] getImage3() {
            return image3;
        }

        @Override
        public String toString() {
            // Prints only a presence flag for each field, so logging a payload never prints image
            // bytes or the scan text.
            return "Data{" +
                    "idScan present?" + (idScan != null) +
                    ", image1 present?" + (image1 != null) +
                    ", image2 present?" + (image2 != null) +
                    ", image3 present?" + (image3 != null) +
                    '}';
        }
    }
}
