package de.valvidex.core.data.rest;

/**
 * A phrase the user approves before a qualified signature, and whether it is ticked.
 */
public class IDnowQesApprovalPhrase {
    private String phrase;
    private boolean checked;

    public IDnowQesApprovalPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
