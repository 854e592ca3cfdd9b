/*
 * Builds the client's request confirming the tracking step, with the command fixed to
 * TRACKING_CONFIRMATION and the version from Version.getCurrent(). It carries the current session
 * state under "state", and its payload is only the confirmed flag.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

public class TrackingConfirmationRequest extends WebSocketRequest<TrackingConfirmationRequest.Data> {
	public TrackingConfirmationRequest(
			@JsonProperty("id") int id,
			@JsonProperty("token") String token,
			@JsonProperty("state") SessionState state,
			@JsonProperty("data") Data data) {
		// The session state is passed to the base class last, after token and data, as in the
		// other requests.
		super(id, Command.TRACKING_CONFIRMATION, Version.getCurrent(), token, data, state);
	}

	public static class Data implements DataPayload {

		/**
		 * A missing "confirmed" reads as false under Jackson's defaults, the same value as
		 * declining.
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
