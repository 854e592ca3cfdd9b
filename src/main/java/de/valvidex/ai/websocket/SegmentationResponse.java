/*
 * Maps the server's reply to a segmentation request onto a typed response, reading one corners
 * object from the payload through Jackson's annotated constructors.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * Response to a segmentation request: where the document lies in the image, or null.
 */
public class SegmentationResponse extends WebSocketResponse<SegmentationResponse.Data> {

    @JsonCreator
    public SegmentationResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is fixed to SEGMENTATION, and the version comes from Version.getCurrent()
        // rather than from the message.
        super(id, Command.SEGMENTATION, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        /**
         * May be null when no document was found. getCorners returns it without a check, so
         * callers have to handle null.
         */
        @JsonProperty("corners")
        private final Corners corners;

        @JsonCreator
        public Data(
                @JsonProperty("corners") Corners corners) {
            this.corners = corners;
        }

        public Corners getCorners() {
            return corners;
        }

        @Override
        public String toString() {
            return "{" + "corners=" + corners + "}";
        }
    }
}
