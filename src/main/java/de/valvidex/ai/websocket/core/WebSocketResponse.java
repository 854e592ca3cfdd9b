package de.valvidex.ai.websocket.core;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.SessionState;

import java.util.List;

/**
 * Envelope of a message from the server: {id, command, version, token, next_state, data, messages}.
 * The version is the one the server sent, so that the client can check it; messages are the
 * feedback texts the server wants shown with any reply.
 */
public class WebSocketResponse<T extends DataPayload> {

    protected final int id;
    protected final Command command;
    @JsonProperty("version")
    protected String version;
    protected final String token;
    protected final SessionState nextState;
    protected final T data;
    @JsonProperty("messages")
    protected List<Message> feedbackMessages;

    public WebSocketResponse(int id, Command command, String version, String token, T data, SessionState nextState) {
        this.id = id;
        this.command = command;
        this.version = version;
        this.token = token;
        this.data = data;
        this.nextState = nextState;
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

    public SessionState getNextState() {
        return nextState;
    }

    public T getData() {
        return data;
    }

    public List<Message> getFeedbackMessages() {
        return feedbackMessages;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", command=" + command + ", next_state=" + nextState + ", data=" + data + '}';
    }
}
