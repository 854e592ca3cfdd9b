package com.solraren.android.sdk;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Capture of views into their JSON form; an ImageRenderer draws the views that are kept as bitmaps.
 */
public interface ViewCapture {

    interface ImageRenderer {
        /** The view drawn to an encoded image. */
        @NonNull
        String render(@NonNull View view);
    }
}
