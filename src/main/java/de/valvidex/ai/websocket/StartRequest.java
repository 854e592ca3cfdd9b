/*
 * Models the START message. The constructor fixes both the command and the session state to START.
 * The optional Data carries the client platform and device features, which
 * RequestFactory.createStartRequest supplies or leaves out.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

import java.util.List;

/**
 * The first request of a session. Platform and features are left out for servers older than
 * 2.12.0.
 */
@DefaultState(state = SessionState.START)
public class StartRequest extends WebSocketRequest<StartRequest.Data> {

    @JsonCreator
    public StartRequest(@JsonProperty("id") int id, @JsonProperty("token") String token,
                        @JsonProperty("data") Data data) {
        // Only id, token and data come from the caller; the state is always START, matching the
        // class annotation.
        super(id, Command.START, Version.getCurrent(), token, data, SessionState.START);
    }

    /**
     * NON_NULL drops a null platform or a null features list from the JSON, so a Data with both
     * set to null writes an empty object.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Data implements DataPayload {
        @JsonProperty("platform")
        private final Platform platform;
        @JsonProperty("features")
        private final List<DeviceFeature> features;

        @JsonCreator
        public Data(@JsonProperty("platform") Platform platform,
                    @JsonProperty("features") List<DeviceFeature> features) {
            this.platform = platform;
            // The list is stored as the given reference, so later changes the caller makes to it
            // show up in this payload.
            this.features = features;
        }

        public Platform getPlatform() {
            return platform;
        }

        public List<DeviceFeature> getFeatures() {
            return features;
        }

        @Override
        public String toString() {
            return "Data{platform=" + platform + ", features=" + features + '}';
        }
    }
}
