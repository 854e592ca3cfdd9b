package de.valvidex.core.data.rest;

/**
 * A reason the user may give for aborting, with the texts shown before and after.
 */
public class IDnowCancelReason {
    private String code;
    private String label;
    private String confirmationMessage;
    private String ackMessage;

    public IDnowCancelReason(String code, String label, String confirmationMessage, String ackMessage) {
        this.code = code;
        this.label = label;
        this.confirmationMessage = confirmationMessage;
        this.ackMessage = ackMessage;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public String getAckMessage() {
        return ackMessage;
    }
}
