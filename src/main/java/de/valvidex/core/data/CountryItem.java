package de.valvidex.core.data;

/**
 * An entry of a selection list: the text shown and the value sent.
 */
public class CountryItem {
    public String label;
    public String value;
}
