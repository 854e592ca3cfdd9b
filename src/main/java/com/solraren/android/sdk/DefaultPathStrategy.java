package com.solraren.android.sdk;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Names a view in a path by its class and its index among its parent's children, e.g. "TextView:2".
 */
public final class DefaultPathStrategy {

    @NonNull
    public String segment(@NonNull View view) {
        int index = view.getParent() instanceof ViewGroup ? ((ViewGroup) view.getParent()).indexOfChild(view) : 0;
        return view.getClass().getSimpleName() + ":" + index;
    }
}
