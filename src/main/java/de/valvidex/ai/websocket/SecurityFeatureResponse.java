/*
 * Carries the reply to the security feature command, with the command fixed to SECURITY_FEATURE
 * and the version from Version.getCurrent(). The payload holds one security verdict, named through
 * a constant that is shared by the field and the creator parameter.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

public class SecurityFeatureResponse extends WebSocketResponse<SecurityFeatureResponse.Data> {

	@JsonCreator
	public SecurityFeatureResponse(
			@JsonProperty("id") int id,
			@JsonProperty("token") String token,
			@JsonProperty("next_state") SessionState nextState,
			@JsonProperty("data") Data data) {
		super(id, Command.SECURITY_FEATURE, Version.getCurrent(), token, data, nextState);
	}

	public static class Data implements DataPayload {
		private static final String FIELD_SECURITY = "security";
		/**
		 * A Boolean rather than a primitive, so a reply without "security" leaves it null. Callers
		 * must handle three states instead of two.
		 */
		@JsonProperty(value = FIELD_SECURITY)
		private final Boolean security;

		@JsonCreator
		public Data(@JsonProperty(FIELD_SECURITY) Boolean security) {
			this.security = security;
		}

		public Boolean getSecurity() {
			return security;
		}

		@Override
		public String toString() {
			// A missing verdict prints as security=null.
			final StringBuilder sb = new StringBuilder("Data{");
			sb.append("security=").append(security);
			sb.append('}');
			return sb.toString();
		}
	}
}
