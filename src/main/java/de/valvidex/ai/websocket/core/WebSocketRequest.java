/*
 * Immutable envelope the client sends: the constructor fixes all six fields, and
 * MessagePackHelper.packRequest writes them through the annotated fields in the order id, command,
 * version, token, state, data, so every packed frame has the same key order.
 */
package de.valvidex.ai.websocket.core;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.valvidex.ai.websocket.SessionState;

/**
 * Envelope of a message from the client: {id, command, version, token, state, data}.
 */
@JsonPropertyOrder({"id", "command", "version", "token", "state", "data"})
public class WebSocketRequest<T extends DataPayload> {

    @JsonProperty("id")
    protected final int id;
    @JsonProperty("command")
    protected final Command command;
    @JsonProperty("version")
    protected final String version;
    @JsonProperty("token")
    protected final String token;
    @JsonProperty("state")
    protected final SessionState state;
    @JsonProperty("data")
    protected final T data;

    // The parameters take data before state, unlike the serialized order, so positional calls must
    // follow this signature and not the frame layout.
    public WebSocketRequest(int id, Command command, String version, String token, T data, SessionState state) {
        this.id = id;
        this.command = command;
        this.version = version;
        this.token = token;
        this.data = data;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public Command getCommand() {
        return command;
    }

    public String getVersion() {
        return version;
    }

    public String getToken() {
        return token;
    }

    public SessionState getState() {
        return state;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Version and token are left out, so the text shows only id, command, state and the
        // payload's own toString.
        return getClass().getSimpleName() + "{id=" + id + ", command=" + command + ", state=" + state + ", data=" + data + '}';
    }
}
