/*
 * Builds the client's segmentation request, sending an image together with two processing
 * switches. The command is fixed to SEGMENTATION, the version comes from Version.getCurrent(), and
 * the current session state goes under "state". Jackson maps the payload through the Data creator,
 * using constants for the two flag names and a literal "image" for the bytes.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

public class SegmentationRequest extends WebSocketRequest<SegmentationRequest.Data> {
	@JsonCreator
	public SegmentationRequest(
			@JsonProperty("id") int id,
			@JsonProperty("token") String token,
			@JsonProperty("state") SessionState state,
			@JsonProperty("data") Data data) {
		super(id, Command.SEGMENTATION, Version.getCurrent(), token, data, state);
	}

	public static class Data implements DataPayload {
		private static final String FIELD_SCALE_BACK = "scale_back";
		private static final String FIELD_GUESS_ORIENTATION = "guess_orientation";

		/**
		 * Both flags are primitives, so a JSON payload without them parses to false under
		 * Jackson's defaults.
		 */
		@JsonProperty(value = FIELD_SCALE_BACK)
		private final boolean scaleBack;

		@JsonProperty(value = FIELD_GUESS_ORIENTATION)
		private final boolean guessOrientation;

		/**
		 * Jackson writes a byte array as a Base64 string and reads it back from one by default.
		 */
		@JsonProperty(value = "image")
		private final byte[] image;

		@JsonCreator
		public Data(
				@JsonProperty(FIELD_SCALE_BACK) boolean scaleBack,
				@JsonProperty(FIELD_GUESS_ORIENTATION) boolean guessOrientation,
				@JsonProperty("image") byte[] image
		) {
			this.scaleBack = scaleBack;
			this.guessOrientation = guessOrientation;
			// The array is stored as given and getImage returns that same array, so the caller and
			// this payload share it and changes on either side show up in both.
			this.image = image;
		}

		public byte[] getImage() {
			return image;
		}

		public boolean isGuessOrientation() {
			return guessOrientation;
		}

		public boolean isScaleBack() {
			return scaleBack;
		}

		@Override
		public String toString() {
			// The image bytes are left out, so a request prints only its flags, such as
			// Data{scaleBack=true, guessOrientation=false}.
			final StringBuilder sb = new StringBuilder("Data{");
			sb.append("scaleBack=").append(scaleBack);
			sb.append(", guessOrientation=").append(guessOrientation);
			sb.append('}');
			return sb.toString();
		}
	}
}
