/*
 * Holds a mutable int-to-int SparseIntArray of counts and a float scale starting at zero.
 */
package com.solraren.android.sdk;

import android.util.SparseIntArray;

import androidx.annotation.FloatRange;

import org.jetbrains.annotations.NotNull;

public final class ScaleTracker
{
    @NotNull
    public final SparseIntArray counts = new SparseIntArray();
    @FloatRange
    public float scale = 0.0f;

}
