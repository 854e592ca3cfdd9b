/*
 * Carries an image together with its Corners and an integer top value under the classification
 * command, with the session state supplied by the caller. Jackson writes the byte[] image as a
 * Base64 string by default.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

public class ClassificationRequest extends WebSocketRequest<ClassificationRequest.Data> {

    @JsonCreator
    public ClassificationRequest(@JsonProperty("id") int id, @JsonProperty("token") String token, @JsonProperty("state") SessionState state, @JsonProperty("data") Data data) {
        // Command and version are fixed; id, token, state and payload come from the caller or
        // JSON.
        super(id, Command.CLASSIFICATION, Version.getCurrent(), token, data, state);
    }

    public static class Data implements DataPayload {
        @JsonProperty("corners")
        private final Corners corners;
        @JsonProperty("image")
        private final byte[] image;
        @JsonProperty("top")
        private final int top;
        /**
         * Public copy of the "top" key; the annotations here use the literal instead, so both must
         * change together.
         */
        public static final String FIELD_TOP = "top";

        /**
         * Jackson binds arguments by JSON name, so the parameter order differing from the field
         * order has no effect.
         */
        @JsonCreator
        public Data(@JsonProperty("corners") Corners corners, @JsonProperty("top") int top, @JsonProperty("image") byte[] image) {
            this.corners = corners;
            this.top = top;
            this.image = image;
        }

        public Corners getCorners() {
            return corners;
        }

        /**
         * Returns the stored array itself, not a copy; writes through it change the payload.
         */
        public byte[] getImage() {
            return image;
        }

        public int getTop() {
            return top;
        }

        /**
         * Omits the image bytes; only corners and top are printed.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "corners=" + corners +
                    ", top=" + top +
                    '}';
        }

    }
}
