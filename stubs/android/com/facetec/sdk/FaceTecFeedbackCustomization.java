/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

import android.graphics.Typeface;

/**
 * Look of the session screen's feedback part.
 */
public class FaceTecFeedbackCustomization {
    public int backgroundColors;
    public int textColor;
    public int cornerRadius;
    public int elevation;
    public Typeface textFont;
}
