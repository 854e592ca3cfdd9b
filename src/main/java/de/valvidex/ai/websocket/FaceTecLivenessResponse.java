/*
 * Models the server's reply to the FaceTec liveness command as a response envelope whose payload
 * is the nested Data. Jackson builds it through the annotated constructor, which reads id, token,
 * data and next_state from the JSON. The command is fixed to FACETEC_LIVENESS, and the version
 * comes from Version.getCurrent() rather than from the message. Data carries the verdict, a
 * message, the scan result blob and a processed flag, each exposed through read-only getters.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class FaceTecLivenessResponse extends WebSocketResponse<FaceTecLivenessResponse.Data> {

	@JsonCreator
	public FaceTecLivenessResponse(
			@JsonProperty("id") int id,
			@JsonProperty("token") String token,
			@JsonProperty("data") FaceTecLivenessResponse.Data data,
			@JsonProperty("next_state") SessionState nextState) {
		// The command is hard-wired here, so no property in the incoming JSON can change which
		// command this envelope reports.
		super(id, Command.FACETEC_LIVENESS, Version.getCurrent(), token, data, nextState);
	}

	/**
	 * result is a primitive, so under Jackson's default settings an absent "result" reads as
	 * false. wasProcessed is a Boolean and stays null when the field is missing, which lets
	 * callers tell "not sent" apart from false.
	 */
	public static class Data implements DataPayload {
		private final static String FIELD_WAS_PROCESSED = "wasProcessed";
		private final static String FIELD_SCAN_RESULT_BLOB = "scanResultBlob";
		@JsonProperty(value = "result")
		private final boolean result;
		@JsonProperty(value = "message")
		private final String message;
		@JsonProperty(value = FIELD_SCAN_RESULT_BLOB)
		private final String scanResultBlob;
		@JsonProperty(value = FIELD_WAS_PROCESSED)
		private final Boolean wasProcessed;

		@JsonCreator
		public Data(
			@JsonProperty("result") boolean result,
			@JsonProperty("message") String message,
			@JsonProperty(FIELD_SCAN_RESULT_BLOB) String scanResultBlob,
			@JsonProperty(FIELD_WAS_PROCESSED) Boolean wasProcessed
		) {
			this.result = result;
			this.message = message;
			this.scanResultBlob = scanResultBlob;
			this.wasProcessed = wasProcessed;
		}

		public String getMessage() {
			return message;
		}

		public boolean getResult() {
			return result;
		}

		public String getScanResultBlob() {
			return scanResultBlob;
		}
		public Boolean getWasProcessed() {
			return wasProcessed;
		}

		@Override
		public String toString() {
			// Message and blob are wrapped in single quotes, and a null value prints as 'null'.
			// The blob is written out in full, however long it is.
			final StringBuilder sb = new StringBuilder("Data{");
			sb.append("result=").append(result);
			sb.append(", message='").append(message).append('\'');
			sb.append(", scanResultBlob='").append(scanResultBlob).append('\'');
			sb.append(", wasProcessed=").append(wasProcessed);
			sb.append('}');
			return sb.toString();
		}
	}
}
