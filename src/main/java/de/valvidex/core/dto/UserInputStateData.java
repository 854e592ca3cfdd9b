/*
 * Pairs a session state with a UserInputData payload holding a list of user input results. The
 * payload constructor requires an ArrayList and stores that reference directly in a final List
 * field, so later changes through the caller's list show up in the payload.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.additionalDocument.UserInputResult;

import java.util.ArrayList;
import java.util.List;

public class UserInputStateData extends SessionStateData<UserInputStateData.UserInputData> {
    public UserInputStateData(SessionState state, UserInputData data) {
        super(state, data);
    }
    public UserInputStateData() {
        super(null, null);
        // Always fails with a NullPointerException
        throw null;
    }

    public static class UserInputData implements DtoData {
        public final List<UserInputResult> results;

        public UserInputData(ArrayList<UserInputResult> results) {
            this.results = results;
        }
    }
}
