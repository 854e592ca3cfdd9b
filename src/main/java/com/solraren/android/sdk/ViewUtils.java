package com.solraren.android.sdk;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Finds the view that names a screen in its path: the root of the layout set in the given content
 * group, or the group itself when it holds none.
 */
public final class ViewUtils {

    @NonNull
    public View locate(@NonNull ViewGroup viewGroup) {
        return viewGroup.getChildCount() > 0 ? viewGroup.getChildAt(0) : viewGroup;
    }
}
