package com.solraren.android.sdk;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Builds the full path of a view from the root of its hierarchy, one segment per view, joined by "/".
 */
public final class ViewPathBuilder {
    @NonNull
    public final DefaultPathStrategy strategy;

    public ViewPathBuilder(@NonNull DefaultPathStrategy strategy) {
        this.strategy = strategy;
    }

    @NonNull
    public String buildPath(@NonNull View view) {
        StringBuilder path = new StringBuilder(strategy.segment(view));
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            path.insert(0, strategy.segment((View) parent) + "/");
        }
        return path.toString();
    }
}
