/*
 * Read-only recording settings; no constructor or setter assigns the fields, so each stays false
 * or 0 unless set by reflection.
 */
package de.valvidex.core.data.rest;

/**
 * Whether and in which size parts of the ident are recorded.
 */
public class IDnowRecording {
    private boolean enabled;
    private boolean sfEnabled;
    private boolean livenessEnabled;
    private int minWidth;
    private int minHeight;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The security-feature step in IdCardInstructionFragment records video only when this returns
     * true.
     */
    public boolean getSfEnabled() {
        return sfEnabled;
    }

    public boolean getLivenessEnabled() {
        return livenessEnabled;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }
}
