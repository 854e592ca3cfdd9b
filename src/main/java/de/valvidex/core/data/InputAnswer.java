package de.valvidex.core.data;

import de.valvidex.ai.websocket.additionalDocument.UserInputField;

/**
 * A field of the additional document form and what the user entered for it.
 */
public class InputAnswer {
    public UserInputField field;
    public String value;
}
