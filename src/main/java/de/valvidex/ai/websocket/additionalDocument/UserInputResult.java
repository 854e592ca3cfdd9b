/*
 * Pairs a field_type from a UserInputField with the string the user entered.
 * RequestFactory.createSaveDocumentDataRequest sends a list of these under the name results.
 */
package de.valvidex.ai.websocket.additionalDocument;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The value the user entered for one field.
 */
public class UserInputResult {
    @JsonProperty("field_type")
    private final String fieldType;

    @JsonProperty("value")
    private final String value;

    @JsonCreator
    public UserInputResult(
            @JsonProperty("field_type") String fieldType,
            @JsonProperty("value") String value) {
        this.fieldType = fieldType;
        // The value is kept as a string even for a dropdown choice; no check against the field's
        // options is made here.
        this.value = value;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "{" + "fieldType=" + fieldType + ", " + "value=" + value + "}";
    }
}
