package de.valvidex.core.data.rest;

/**
 * One page of the intro shown before the ident: title, animation and place.
 */
public class IDnowIntroItemData {
    private String title;
    private String lottieName;
    private int displayOrder;

    public String getTitle() {
        return title;
    }

    public String getLottieName() {
        return lottieName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
