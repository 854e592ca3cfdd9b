package de.valvidex.ai.websocket.core;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One feedback text of a server reply: label keys for its title and description, the values
 * those labels are formatted with, and how long it stays on screen.
 */
public class Message {
    @JsonProperty("title_key")
    private String titleKey;
    @JsonProperty("description_key")
    private String descriptionKey;
    @JsonProperty("title_params")
    private List<String> titleParams;
    @JsonProperty("description_params")
    private List<String> descriptionParams;
    @JsonProperty("display_duration")
    private int displayDuration;

    public String getTitleKey() {
        return titleKey;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public List<String> getTitleParams() {
        return titleParams;
    }

    public List<String> getDescriptionParams() {
        return descriptionParams;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }
}
