/*
 * Wraps the result of the liveness detection command in a response envelope with the command fixed
 * to LIVE_DETECTION and the version from Version.getCurrent(). The payload is a single boolean
 * result, read by Jackson through the Data creator.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class LivenessDetectionResponse extends WebSocketResponse<LivenessDetectionResponse.Data> {

	@JsonCreator
	public LivenessDetectionResponse(
			@JsonProperty(value = "id") int id,
			@JsonProperty(value = "token") String token,
			@JsonProperty(value = "next_state") SessionState nextState,
			@JsonProperty(value = "data") Data data
	) {
		super(id, Command.LIVE_DETECTION, Version.getCurrent(), token, data, nextState);
	}

	public static class Data implements DataPayload {
		/**
		 * This is a primitive, so a missing "result" reads as false under Jackson's defaults.
		 */
		@JsonProperty(value = "result")
		private final boolean result;

		@JsonCreator
		public Data(
				@JsonProperty(value = "result") boolean result
		) {
			this.result = result;
		}

		public boolean getResult() {
			return result;
		}

		@Override
		public String toString() {
			// The text is labelled with the outer class name, so a positive result prints as
			// LivenessDetectionResponse{result=true}.
			return "LivenessDetectionResponse{" +
					"result=" + result +
					'}';
		}
	}
}
