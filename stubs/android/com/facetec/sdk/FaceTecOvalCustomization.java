/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

/**
 * Look of the session screen's oval part.
 */
public class FaceTecOvalCustomization {
    public int strokeColor;
    public int progressColor1;
    public int progressColor2;
}
