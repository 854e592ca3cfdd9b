package de.valvidex.core.data.rest;

/**
 * A phrase the user approves before a qualified signature.
 */
public class IDnowQesApprovalPhrase {
    private String text;

    public IDnowQesApprovalPhrase(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
