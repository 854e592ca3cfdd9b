/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

/**
 * Look of the session screen's frame part.
 */
public class FaceTecFrameCustomization {
    public int backgroundColor;
    public int borderColor;
    public int borderWidth;
    public int cornerRadius;
    public int elevation;
}
