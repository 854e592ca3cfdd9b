/*
 * Produces a label for a view group. It always builds the activity path first, then returns the
 * fixed override label instead when overriding is switched on and a label was supplied.
 */
package com.solraren.android.sdk;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class OverridableLabelFunction implements Function1 {
    public final boolean useOverride;

    @Nullable
    public final String overrideLabel;

    @NonNull
    public final ActivityPathBuilder activityPathBuilder;

    public OverridableLabelFunction(boolean useOverride, @Nullable String overrideLabel, @NonNull ActivityPathBuilder activityPathBuilder) {
        this.useOverride = useOverride;
        this.overrideLabel = overrideLabel;
        this.activityPathBuilder = activityPathBuilder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // The path is built even when it will be discarded, so the path builder's debug log line
        // is still written.
        String path = (String) this.activityPathBuilder.invoke(viewGroup);
        if (this.useOverride) {
            if (overrideLabel != null) {
                return overrideLabel;
            }
        }
        return path;
    }
}
