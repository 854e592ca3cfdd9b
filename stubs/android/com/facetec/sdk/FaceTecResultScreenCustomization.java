/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

import android.graphics.Typeface;

/**
 * Look of the session screen's resultscreen part.
 */
public class FaceTecResultScreenCustomization {
    public int backgroundColors;
    public int foregroundColor;
    public int activityIndicatorColor;
    public int customActivityIndicatorRotationInterval;
    public int resultAnimationBackgroundColor;
    public int resultAnimationForegroundColor;
    public boolean showUploadProgressBar;
    public int uploadProgressTrackColor;
    public int uploadProgressFillColor;
    public Typeface messageFont;
}
