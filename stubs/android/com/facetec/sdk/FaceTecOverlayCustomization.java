/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

/**
 * Look of the session screen's overlay part.
 */
public class FaceTecOverlayCustomization {
    public int backgroundColor;
    public boolean showBrandingImage;
    public int brandingImage;
}
