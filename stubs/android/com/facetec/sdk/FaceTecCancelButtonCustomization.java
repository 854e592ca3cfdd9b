/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

import android.graphics.Rect;

/**
 * Where the session's cancel button sits and how it looks.
 */
public class FaceTecCancelButtonCustomization {
    public enum ButtonLocation {
        TOP_LEFT, TOP_RIGHT, CUSTOM, DISABLED
    }

    public int customImage;
    ButtonLocation location = ButtonLocation.TOP_LEFT;
    Rect customLocation;

    public void setLocation(ButtonLocation location) {
        this.location = location;
    }

    public void setCustomLocation(Rect customLocation) {
        this.customLocation = customLocation;
    }
}
