/*
 * Builds the client's request confirming the liveness recording, with the command fixed to
 * LIVENESS_RECORDING_CONFIRMATION and the version from Version.getCurrent(). Unlike the response
 * classes, it takes the current session state under "state" rather than "next_state". The payload
 * is just the confirmed flag.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

public class LivenessRecordingConfirmationRequest extends WebSocketRequest<LivenessRecordingConfirmationRequest.Data> {

	public LivenessRecordingConfirmationRequest(
			@JsonProperty("id") int id,
			@JsonProperty("token") String token,
			@JsonProperty("state") SessionState state,
			@JsonProperty("data") LivenessRecordingConfirmationRequest.Data data) {
		// The session state is handed to the base class in the last position, after token and
		// data, following the same argument order as the responses.
		super(id, Command.LIVENESS_RECORDING_CONFIRMATION, Version.getCurrent(), token, data, state);
	}

	public static class Data implements DataPayload {
		/**
		 * A missing "confirmed" reads as false under Jackson's defaults, which is the same value
		 * as a declined confirmation.
		 */
		@JsonProperty(value = "confirmed")
		private final boolean confirmed;

		@JsonCreator
		public Data(
				@JsonProperty(value = "confirmed") boolean confirmed
		) {
			this.confirmed = confirmed;
		}

		public boolean isConfirmed() {
			return confirmed;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("Data{");
			sb.append("confirmed=").append(confirmed);
			sb.append('}');
			return sb.toString();
		}
	}
}
