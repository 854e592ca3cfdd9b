/*
 * Builds the client's request confirming the OCR result, with the command fixed to
 * OCR_CONFIRMATION and the version from Version.getCurrent(). It sends the current session state
 * under "state", and its payload is only the confirmed flag, named through a shared constant.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

public class OcrConfirmationRequest extends WebSocketRequest<OcrConfirmationRequest.Data> {
	public OcrConfirmationRequest(
			@JsonProperty("id") int id,
			@JsonProperty("token") String token,
			@JsonProperty("state") SessionState state,
			@JsonProperty("data") Data data) {
		super(id, Command.OCR_CONFIRMATION, Version.getCurrent(), token, data, state);
	}

	public static class Data implements DataPayload {
		private static final String FIELD_CONFIRMED = "confirmed";
		/**
		 * The same constant names both the field and the creator parameter, so a rename keeps
		 * serialising and parsing in step.
		 */
		@JsonProperty(value = FIELD_CONFIRMED)
		private final boolean confirmed;

		@JsonCreator
		public Data(
				@JsonProperty(FIELD_CONFIRMED) boolean confirmed
		) {
			// A request whose JSON leaves out "confirmed" ends up with false here under Jackson's
			// defaults.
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
