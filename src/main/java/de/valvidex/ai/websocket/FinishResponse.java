/*
 * Represents the reply to the finish command, with the command fixed to FINISH and the version
 * taken from Version.getCurrent(). The payload holds only the finished flag, which Jackson fills
 * through the Data creator.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class FinishResponse extends WebSocketResponse<FinishResponse.Data> {

	@JsonCreator
	public FinishResponse(@JsonProperty("id") int id,
						  @JsonProperty("token") String token,
						  @JsonProperty("next_state") SessionState nextState,
						  @JsonProperty("data") Data data) {
		// Jackson matches the constructor arguments by property name, so putting next_state before
		// data only matters to code that calls this constructor directly.
		super(id, Command.FINISH, Version.getCurrent(), token, data, nextState);
	}

	public static class Data implements DataPayload {

		private static final String FIELD_FINISHED = "finished";

		@JsonProperty(value = FIELD_FINISHED)
		private final boolean finished;

		@JsonCreator
		public Data(
				@JsonProperty(FIELD_FINISHED) boolean finished
		) {
			this.finished = finished;
		}

		public boolean isFinished() {
			return finished;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("Data{");
			sb.append("finished=").append(finished);
			sb.append('}');
			return sb.toString();
		}
	}
}
