/*
 * Serializable carrier of a feedback message: title and description keys with their parameters,
 * display duration, order, category and cancellation reason, all as public fields. Construction
 * succeeds only through the int constructor, which leaves every field at its default.
 */
package de.valvidex.core.dto;

import java.io.Serializable;
import java.util.List;

public class FeedbackMessage implements Serializable {
    public String titleKey;
    public String descriptionKey;
    public int displayDuration;
    public int order;
    public int category;
    public List<String> descriptionParams;
    public List<String> titleParams;
    public String cancellationReason;

    public FeedbackMessage() {
        // Always fails with a NullPointerException
        throw null;
    }

    public FeedbackMessage(int i) {
    }
}
