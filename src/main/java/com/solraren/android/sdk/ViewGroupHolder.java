/*
 * Holds a view group together with an enabled flag, keeping the view group only when enabled is
 * true; active always equals enabled.
 */
package com.solraren.android.sdk;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewGroupHolder {
    public final boolean active;
    public final boolean enabled;

    @Nullable
    public final ViewGroup viewGroup;

    public ViewGroupHolder(@Nullable ViewGroup viewGroup, boolean enabled) {
        this.active = enabled;
        this.enabled = enabled;
        this.viewGroup = enabled ? viewGroup : null;
    }
}
