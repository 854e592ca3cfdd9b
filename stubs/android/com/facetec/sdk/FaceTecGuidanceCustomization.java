/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

import android.graphics.Typeface;

/**
 * Look of the session screen's guidance part.
 */
public class FaceTecGuidanceCustomization {
    public int backgroundColors;
    public int foregroundColor;
    public int buttonTextNormalColor;
    /**
     * Starts at 0, which Android draws as transparent, and the stub session's button uses it,
     * whereas the public SDK gives these colors visible defaults.
     */
    public int buttonBackgroundNormalColor;
    public int buttonTextHighlightColor;
    public int buttonBackgroundHighlightColor;
    public int buttonTextDisabledColor;
    public int buttonBackgroundDisabledColor;
    public int buttonBorderColor;
    public int buttonBorderWidth;
    public int buttonCornerRadius;
    public int readyScreenOvalFillColor;
    public int readyScreenTextBackgroundColor;
    public int readyScreenTextBackgroundCornerRadius;
    public int retryScreenImageBorderColor;
    public int retryScreenImageBorderWidth;
    public int retryScreenImageCornerRadius;
    public int retryScreenOvalStrokeColor;
    public int retryScreenSlideshowInterval;
    public boolean enableRetryScreenSlideshowShuffle;
    public Typeface headerFont;
    public Typeface subtextFont;
    public Typeface buttonFont;
    public Typeface readyScreenHeaderFont;
    public Typeface readyScreenSubtextFont;
    public Typeface retryScreenHeaderFont;
    public Typeface retryScreenSubtextFont;
}
