package com.solraren.android.sdk;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Names of views by their resource id.
 */
public final class ViewNames {

    private ViewNames() {
    }

    /** The entry name of the view's id, or the fallback when it has none. */
    @NonNull
    public static String resourceName(@NonNull View view, @NonNull String fallback) {
        if (view.getId() == View.NO_ID) {
            return fallback;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }
}
