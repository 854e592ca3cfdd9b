package com.solraren.android.sdk;

/**
 * The measured size of a captured view, in pixels.
 */
public final class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
