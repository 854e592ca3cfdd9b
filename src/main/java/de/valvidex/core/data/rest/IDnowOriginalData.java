package de.valvidex.core.data.rest;

/**
 * The name the user signs with, as the server holds it.
 */
public class IDnowOriginalData {
    private String firstname;
    private String lastname;
    private String fullname;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFullname() {
        return fullname;
    }
}
