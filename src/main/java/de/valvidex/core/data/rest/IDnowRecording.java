package de.valvidex.core.data.rest;

/**
 * Whether and in which size parts of the ident are recorded.
 */
public class IDnowRecording {
    private boolean enabled;
    private Boolean sfEnabled;
    private Boolean livenessEnabled;
    private int minWidth;
    private int minHeight;

    public boolean isEnabled() {
        return enabled;
    }

    public Boolean isSfEnabled() {
        return sfEnabled;
    }

    public Boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }
}
