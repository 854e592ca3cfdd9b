/*
 * Stores one flag as both active and enabled, keeping the given view group only when that flag is
 * true and null otherwise.
 */
package com.solraren.android.sdk;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewGroupHolder {
    public final boolean active;
    public final boolean enabled;

    @Nullable
    public final ViewGroup viewGroup;

    public ViewGroupHolder(@Nullable ViewGroup viewGroup, boolean z) {
        this.active = z;
        this.enabled = z;
        this.viewGroup = z ? viewGroup : null;
    }
}
