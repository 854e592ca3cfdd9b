/*
 * Pairs a classification label with its probability, read from or written to JSON under the two
 * FIELD_ keys.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ClassificationResult {

    public static final String FIELD_CLASSIFICATION = "classification";
    public static final String FIELD_PROBABILITY = "probability";

    @JsonProperty(FIELD_CLASSIFICATION)
    private String classification;
    @JsonProperty(FIELD_PROBABILITY)
    private double probability;

    /**
     * Used by Jackson; the label string is taken as is.
     */
    @JsonCreator
    public ClassificationResult(@JsonProperty(FIELD_CLASSIFICATION)String classification, @JsonProperty(FIELD_PROBABILITY) double probability) {
        this.classification = classification;
        this.probability = probability;
    }

    /**
     * Builds the label by joining five parts with commas: ("DE", "north", "id", "front", "2", 0.9)
     * gives "DE,north,id,front,2"; a null part appears as the text "null".
     */
    public ClassificationResult(String countryCode, String region, String kind, String face, String section,
                                double probability) {
        this.classification = countryCode + "," + region + "," + kind + "," + face + "," + section;
        this.probability = probability;
    }

    public String getClassification() {
        return classification;
    }

    public double getProbability() {
        return probability;
    }

    /**
     * Labels come from the FIELD_ constants, so renaming a key changes the printed text too.
     */
    @Override
    public String toString() {
        return "{" +
               FIELD_CLASSIFICATION + "=" + classification +
               ", " + FIELD_PROBABILITY + "=" + probability +
               '}';
    }
}
