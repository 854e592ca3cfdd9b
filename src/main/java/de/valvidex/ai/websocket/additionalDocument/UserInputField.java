/*
 * Describes one input field the server sends for the additional document: its type, its label,
 * whether it is a dropdown, and its choices. Each choice is an Option holding two strings. Jackson
 * builds the objects through the annotated constructors, and no setter changes them afterwards.
 */
package de.valvidex.ai.websocket.additionalDocument;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * A field the user fills in for the additional document; a dropdown offers its options.
 */
public class UserInputField {
    @JsonProperty("field_type")
    private final String fieldType;

    @JsonProperty("field_label")
    private final String fieldLabel;

    @JsonProperty("dropdown")
    private final boolean dropdown;

    @JsonProperty("options")
    private final List<Option> options;

    @JsonCreator
    public UserInputField(
            @JsonProperty("field_type") String fieldType,
            @JsonProperty("field_label") String fieldLabel,
            @JsonProperty("dropdown") boolean dropdown,
            @JsonProperty("options") List<Option> options) {
        this.fieldType = fieldType;
        this.fieldLabel = fieldLabel;
        this.dropdown = dropdown;
        this.options = options;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public boolean isDropdown() {
        return dropdown;
    }

    public List<Option> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "{" + "fieldType=" + fieldType + ", " + "fieldLabel=" + fieldLabel + ", " + "dropdown=" + dropdown + ", " + "options=" + options + "}";
    }

    /**
     * One dropdown choice as a label and value pair of strings, both taken from the JSON as they
     * are.
     */
    public static class Option {
        @JsonProperty("label")
        private final String label;

        @JsonProperty("value")
        private final String value;

        @JsonCreator
        public Option(
                @JsonProperty("label") String label,
                @JsonProperty("value") String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "{" + "label=" + label + ", " + "value=" + value + "}";
        }
    }
}
