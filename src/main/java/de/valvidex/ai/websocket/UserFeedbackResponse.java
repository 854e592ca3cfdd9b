/*
 * Maps a USER_FEEDBACK message onto a typed response whose payload is one message key, built by
 * Jackson through the annotated constructors.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

/**
 * A hint from the server for the user, sent at any time; message_key names the label to show.
 */
public class UserFeedbackResponse extends WebSocketResponse<UserFeedbackResponse.Data> {

    @JsonCreator
    public UserFeedbackResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        // The command is set to USER_FEEDBACK here and the version comes from
        // Version.getCurrent(). next_state is passed on as received.
        super(id, Command.USER_FEEDBACK, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        /**
         * Held as the raw string; no lookup or check against known labels happens here.
         */
        @JsonProperty("message_key")
        private final String messageKey;

        @JsonCreator
        public Data(
                @JsonProperty("message_key") String messageKey) {
            this.messageKey = messageKey;
        }

        public String getMessageKey() {
            return messageKey;
        }

        @Override
        public String toString() {
            return "{" + "messageKey=" + messageKey + "}";
        }
    }
}
